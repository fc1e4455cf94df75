package app.di;

import injector.Injector;

/**
 * Empty marker type; its contract is exactly that of Injector.
 */
public interface FeatureComponentQ extends Injector {

  interface FeatureComponentQBuilder extends Injector.Builder {}
}
