/*
 * Builds GeofenceRequester instances from a Context provider and a Utils provider, resolving both
 * on each get() call and passing them to newInstance, which calls the constructor.
 */
package com.pribelix.android.sdk.internal.location.geo;

import android.content.Context;

import com.pribelix.android.sdk.internal.Utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeofenceRequester_Factory implements Factory<GeofenceRequester> {
  private final Provider<Context> contextProvider;

  private final Provider<Utils> utilsProvider;

  public GeofenceRequester_Factory(Provider<Context> contextProvider,
      Provider<Utils> utilsProvider) {
    this.contextProvider = contextProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public GeofenceRequester get() {
    // Both providers are resolved on every call, so each call returns a new requester.
    return newInstance(contextProvider.get(), utilsProvider.get());
  }

  public static GeofenceRequester_Factory create(Provider<Context> contextProvider,
      Provider<Utils> utilsProvider) {
    return new GeofenceRequester_Factory(contextProvider, utilsProvider);
  }

  public static GeofenceRequester newInstance(Context context, Utils utils) {
    return new GeofenceRequester(context, utils);
  }
}
