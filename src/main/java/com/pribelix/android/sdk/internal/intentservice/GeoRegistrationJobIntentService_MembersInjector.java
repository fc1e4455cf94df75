/*
 * Fills the geoMode2Service field of a GeoRegistrationJobIntentService. create or the constructor
 * keeps a Provider, and injectMembers asks it for a value on each call. The value is assigned
 * through the static injectGeoMode2Service, which callers can also use directly with a ready
 * service.
 */
package com.pribelix.android.sdk.internal.intentservice;

import com.pribelix.android.sdk.internal.location.geo.GeoMode2Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeoRegistrationJobIntentService_MembersInjector implements
    MembersInjector<GeoRegistrationJobIntentService> {
  private final Provider<GeoMode2Service> geoMode2ServiceProvider;

  public GeoRegistrationJobIntentService_MembersInjector(
      Provider<GeoMode2Service> geoMode2ServiceProvider) {
    this.geoMode2ServiceProvider = geoMode2ServiceProvider;
  }

  public static MembersInjector<GeoRegistrationJobIntentService> create(
      Provider<GeoMode2Service> geoMode2ServiceProvider) {
    return new GeoRegistrationJobIntentService_MembersInjector(geoMode2ServiceProvider);
  }

  @Override
  public void injectMembers(GeoRegistrationJobIntentService instance) {
    injectGeoMode2Service(instance, geoMode2ServiceProvider.get());
  }

  public static void injectGeoMode2Service(GeoRegistrationJobIntentService instance,
      GeoMode2Service geoMode2Service) {
    // Direct assignment works only because the field is package-private and this class sits in the
    // same package.
    instance.geoMode2Service = geoMode2Service;
  }
}
