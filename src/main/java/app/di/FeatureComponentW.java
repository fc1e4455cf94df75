package app.di;

import injector.Injector;

/**
 * Empty marker type; its contract is exactly that of Injector.
 */
public interface FeatureComponentW extends Injector {

  interface FeatureComponentWBuilder extends Injector.Builder {}
}
