package app.di;

import injector.Injector;

/**
 * Adds nothing to Injector; only the type identity differs.
 */
public interface FeatureComponentC extends Injector {

  interface FeatureComponentCBuilder extends Injector.Builder {}
}
