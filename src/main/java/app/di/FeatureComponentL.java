package app.di;

import injector.Injector;

/**
 * Adds nothing to Injector; only the type identity differs.
 */
public interface FeatureComponentL extends Injector {

  interface FeatureComponentLBuilder extends Injector.Builder {}
}
