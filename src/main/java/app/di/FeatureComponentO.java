package app.di;

import injector.Injector;

/**
 * Adds nothing to Injector; only the type identity differs.
 */
public interface FeatureComponentO extends Injector {

  interface FeatureComponentOBuilder extends Injector.Builder {}
}
