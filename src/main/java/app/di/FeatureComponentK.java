package app.di;

import injector.Injector;

/**
 * Empty marker type; its contract is exactly that of Injector.
 */
public interface FeatureComponentK extends Injector {

  interface FeatureComponentKBuilder extends Injector.Builder {}

}
