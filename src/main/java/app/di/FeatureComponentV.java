package app.di;

import injector.Injector;

/**
 * Declares no members of its own; everything comes from Injector.
 */
public interface FeatureComponentV extends Injector {

  interface FeatureComponentVBuilder extends Injector.Builder {}
}
