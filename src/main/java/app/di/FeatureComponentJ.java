package app.di;

import injector.Injector;

/**
 * Declares no members of its own; everything comes from Injector.
 */
public interface FeatureComponentJ extends Injector {

  interface FeatureComponentJBuilder extends Injector.Builder {}
}
