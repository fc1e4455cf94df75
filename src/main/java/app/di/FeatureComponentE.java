package app.di;

import injector.Injector;

/**
 * Empty marker type; its contract is exactly that of Injector.
 */
public interface FeatureComponentE extends Injector {

  interface FeatureComponentEBuilder extends Injector.Builder {}
}
