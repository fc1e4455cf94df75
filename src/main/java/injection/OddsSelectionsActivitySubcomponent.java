/*
 * Its Builder extends AndroidInjector.Factory and declares nothing, so creation follows that
 * factory alone.
 */
package injection;

import dagger.android.AndroidInjector;

/**
 * Empty marker type; its contract is exactly that of AndroidInjector.
 */
public interface OddsSelectionsActivitySubcomponent extends AndroidInjector {

  interface Builder extends AndroidInjector.Factory {}
}
