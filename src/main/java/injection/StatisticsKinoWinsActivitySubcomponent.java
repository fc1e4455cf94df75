/*
 * Its Builder extends AndroidInjector.Factory and declares nothing, so creation follows that
 * factory alone.
 */
package injection;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; only the type identity differs.
 */
public interface StatisticsKinoWinsActivitySubcomponent extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {}
}
