package app.di;

import injector.Injector;

/**
 * Declares no members of its own; everything comes from Injector.
 */
public interface FeatureComponentY extends Injector {

  interface FeatureComponentYBuilder extends Injector.Builder {}
}
