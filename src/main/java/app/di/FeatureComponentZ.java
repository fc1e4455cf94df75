package app.di;

import injector.Injector;

/**
 * Empty marker type; its contract is exactly that of Injector.
 */
public interface FeatureComponentZ extends Injector {

  interface FeatureComponentZBuilder extends Injector.Builder {}
}
