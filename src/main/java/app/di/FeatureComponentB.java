package app.di;

import injector.Injector;

/**
 * Empty marker type; its contract is exactly that of Injector.
 */
public interface FeatureComponentB extends Injector {

  interface FeatureComponentBBuilder extends Injector.Builder {}
}
