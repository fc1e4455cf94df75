package app.di;

import injector.Injector;

/**
 * Declares no members of its own; everything comes from Injector.
 */
public interface FeatureComponentM extends Injector {

  interface FeatureComponentMBuilder extends Injector.Builder {}
}
