package app.di;

import injector.Injector;

/**
 * Declares no members of its own; everything comes from Injector.
 */
public interface FeatureComponentS extends Injector {

  interface FeatureComponentSBuilder extends Injector.Builder {}
}
