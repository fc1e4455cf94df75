/*
 * Supplies a Gson by calling gson() on the networkModule given at construction. get() and the
 * static provideGson share this path, and a null Gson becomes a NullPointerException through
 * checkNotNull.
 */
package app.di;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class GsonProvider implements Factory<Gson> {
  private final MessageHandler networkModule;

  public GsonProvider(MessageHandler networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public Gson get() {
    return provideGson(networkModule);
  }

  public static GsonProvider create(MessageHandler networkModule) {
    return new GsonProvider(networkModule);
  }

  public static Gson provideGson(MessageHandler instance) {
    return Preconditions.checkNotNull(instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
