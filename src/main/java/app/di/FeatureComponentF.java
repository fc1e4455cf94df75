package app.di;

import injector.Injector;

/**
 * Adds nothing to Injector; only the type identity differs.
 */
public interface FeatureComponentF extends Injector {

    interface FeatureComponentFBuilder extends Injector.Builder {}
}
