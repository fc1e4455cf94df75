package app.di;

import injector.Injector;

/**
 * Empty marker type; its contract is exactly that of Injector.
 */
public interface FeatureComponentH extends Injector {

  interface FeatureComponentHBuilder extends Injector.Builder {}
}
