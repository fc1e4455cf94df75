/*
 * Implements Factory for the OkHttp client as one shared, stateless factory instance.
 */
package com.pribelix.android.sdk.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    // The factory is a single instance, but each call still builds a new client through AppModule.
    return provideOkHttpClient();
  }

  public static AppModule_ProvideOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClient() {
    return Preconditions.checkNotNull(AppModule.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class is loaded on the first create(), and the JVM's class initialization builds
   * INSTANCE once.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideOkHttpClientFactory INSTANCE = new AppModule_ProvideOkHttpClientFactory();
  }
}
