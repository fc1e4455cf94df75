package app.di;

import injector.Injector;

/**
 * Adds nothing to Injector; only the type identity differs.
 */
public interface FeatureComponentR extends Injector {

  interface FeatureComponentRBuilder extends Injector.Builder {}
}
