/*
 * Supplies KinoDrawsManager objects through Dagger's Factory interface. create() always returns
 * the one shared factory, while get() and newInstance() build a new manager on every call.
 */
package kino;

import dagger.internal.Factory;

/**
 * Dagger factory for KinoDrawsManager, in the shape the generator gives.
 */
public final class KinoDrawsManager_Factory implements Factory<KinoDrawsManager> {
  private static final KinoDrawsManager_Factory INSTANCE = new KinoDrawsManager_Factory();

  @Override
  public KinoDrawsManager get() {
    return newInstance();
  }

  public static KinoDrawsManager_Factory create() {
    return INSTANCE;
  }

  public static KinoDrawsManager newInstance() {
    return new KinoDrawsManager();
  }
}
