/*
 * Implements Factory so Dagger can obtain the fused location client. Both the flag and the context
 * come from providers and are handed to GoogleLocationServicesModule, which decides whether a
 * client is created at all.
 */
package com.pribelix.android.sdk.dagger;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * No Preconditions.checkNotNull wrapping, so the null returned without Google dependencies passes through to callers.
 * The flag and context are read again on each get().
 */
public final class GoogleLocationServicesModule_ProvideFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final Provider<Boolean> hasGoogleDependenciesProvider;

  private final Provider<Context> contextProvider;

  public GoogleLocationServicesModule_ProvideFusedLocationProviderClientFactory(
      Provider<Boolean> hasGoogleDependenciesProvider, Provider<Context> contextProvider) {
    this.hasGoogleDependenciesProvider = hasGoogleDependenciesProvider;
    this.contextProvider = contextProvider;
  }

  public static GoogleLocationServicesModule_ProvideFusedLocationProviderClientFactory create(
      Provider<Boolean> hasGoogleDependenciesProvider, Provider<Context> contextProvider) {
    return new GoogleLocationServicesModule_ProvideFusedLocationProviderClientFactory(hasGoogleDependenciesProvider, contextProvider);
  }

  /**
   * Static entry point that calls the module directly. It returns null when the flag is false, and
   * throws NullPointerException during unboxing when the flag itself is null.
   */
  public static FusedLocationProviderClient provideFusedLocationProviderClient(
      Boolean hasGoogleDependencies, Context context) {
    return GoogleLocationServicesModule.provideFusedLocationProviderClient(hasGoogleDependencies, context);
  }

  @Override
  public FusedLocationProviderClient get() {
    // The flag is read before the context. Because the flag is null-checked only by unboxing
    // inside the module, both providers are queried even when no client will be built.
    return provideFusedLocationProviderClient(hasGoogleDependenciesProvider.get(), contextProvider.get());
  }
}
