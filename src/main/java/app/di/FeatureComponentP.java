package app.di;

import injector.Injector;

/**
 * Declares no members of its own; everything comes from Injector.
 */
public interface FeatureComponentP extends Injector {

  interface FeatureComponentPBuilder extends Injector.Builder {}
}
