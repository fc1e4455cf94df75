/*
 * The nested Builder is AndroidInjector.Factory unchanged, so the factory contract is the
 * library's own.
 */
package injection;

import dagger.android.AndroidInjector;

/**
 * Declares no members of its own; everything comes from AndroidInjector.
 */
public interface ScratchSecondChanceActivitySubcomponent extends AndroidInjector {

  interface Builder extends AndroidInjector.Factory {}
}
