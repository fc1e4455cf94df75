package app.di;

import injector.Injector;

/**
 * Declares no members of its own; everything comes from Injector.
 */
public interface FeatureComponentG extends Injector {

  interface FeatureComponentGBuilder extends Injector.Builder {}
}
