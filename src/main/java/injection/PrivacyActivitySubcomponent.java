/*
 * Both the interface and its nested Builder add no methods to their dagger.android parents.
 */
package injection;

import dagger.android.AndroidInjector;

/**
 * Empty marker type; its contract is exactly that of AndroidInjector.
 */
public interface PrivacyActivitySubcomponent extends AndroidInjector {

  interface Builder extends AndroidInjector.Factory {}
}
