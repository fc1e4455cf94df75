package app.di;

import injector.Injector;

/**
 * Adds nothing to Injector; only the type identity differs.
 */
public interface FeatureComponentU extends Injector {

  interface FeatureComponentUBuilder extends Injector.Builder {}
}
