package app.di;

import injector.Injector;

/**
 * Adds nothing to Injector; only the type identity differs.
 */
public interface FeatureComponentX extends Injector {

  interface FeatureComponentXBuilder extends Injector.Builder {}
}
