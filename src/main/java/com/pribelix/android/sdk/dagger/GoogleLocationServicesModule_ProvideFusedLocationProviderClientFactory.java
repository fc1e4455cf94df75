package com.pribelix.android.sdk.dagger;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import e.d.c_2;

import f.a.a;

/**
 * No Preconditions.checkNotNull wrapping, so the null returned without Google dependencies passes through to callers.
 * The flag and context are read again on each get().
 */
public final class GoogleLocationServicesModule_ProvideFusedLocationProviderClientFactory implements c_2<FusedLocationProviderClient> {
  private final a<Boolean> hasGoogleDependenciesProvider;

  private final a<Context> contextProvider;

  public GoogleLocationServicesModule_ProvideFusedLocationProviderClientFactory(
      a<Boolean> hasGoogleDependenciesProvider, a<Context> contextProvider) {
    this.hasGoogleDependenciesProvider = hasGoogleDependenciesProvider;
    this.contextProvider = contextProvider;
  }

  public static GoogleLocationServicesModule_ProvideFusedLocationProviderClientFactory create(
      a<Boolean> hasGoogleDependenciesProvider, a<Context> contextProvider) {
    return new GoogleLocationServicesModule_ProvideFusedLocationProviderClientFactory(hasGoogleDependenciesProvider, contextProvider);
  }

  /**
   * Static form for callers that already hold the flag and context, with the same null rule.
   */
  public static FusedLocationProviderClient provideFusedLocationProviderClient(
      Boolean hasGoogleDependencies, Context context) {
    return GoogleLocationServicesModule.provideFusedLocationProviderClient(hasGoogleDependencies, context);
  }

  @Override
  public FusedLocationProviderClient get() {
    return provideFusedLocationProviderClient(hasGoogleDependenciesProvider.get(), contextProvider.get());
  }
}
