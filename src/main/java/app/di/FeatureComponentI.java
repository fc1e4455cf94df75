package app.di;

import injector.Injector;

/**
 * Adds nothing to Injector; only the type identity differs.
 */
public interface FeatureComponentI extends Injector {

  interface FeatureComponentIBuilder extends Injector.Builder {}
}
