package app.di;

import injector.Injector;

/**
 * Empty marker type; its contract is exactly that of Injector.
 */
public interface FeatureComponentT extends Injector {

  interface FeatureComponentTBuilder extends Injector.Builder {}
}
