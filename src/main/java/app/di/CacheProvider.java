/*
 * Supplies a Cache by calling cache() on the networkModule given at construction. get() and the
 * static provideCache take the same path, and checkNotNull turns a null result into a
 * NullPointerException.
 */
package app.di;

import cache.Cache;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class CacheProvider implements Factory<Cache> {
  private final MessageHandler networkModule;

  public CacheProvider(MessageHandler networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public Cache get() {
    return provideCache(networkModule);
  }

  public static CacheProvider create(MessageHandler networkModule) {
    return new CacheProvider(networkModule);
  }

  public static Cache provideCache(MessageHandler instance) {
    return Preconditions.checkNotNull(instance.cache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
