package app.di;

import injector.Injector;

/**
 * Empty marker type; its contract is exactly that of Injector.
 */
public interface FeatureComponentN extends Injector {

  interface FeatureComponentNBuilder extends Injector.Builder {}
}
