package injection;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to Injector; only the type identity differs.
 */
public interface LottoSelectionsActivitySubcomponent extends AndroidInjector {

  interface Builder extends AndroidInjector.Factory {}
}
