package app.di;

import injector.Injector;

/**
 * Declares no members of its own; everything comes from Injector.
 */
public interface FeatureComponentA extends Injector {

  interface FeatureComponentABuilder extends Injector.Builder {}

}
