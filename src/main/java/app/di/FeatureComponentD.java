package app.di;

import injector.Injector;

/**
 * Declares no members of its own; everything comes from Injector.
 */
public interface FeatureComponentD extends Injector {

  interface FeatureComponentDBuilder extends Injector.Builder {}
}
