/*
 * Fills the geoMode2Service field of a GeofenceRefreshJobIntentService. The Provider passed to
 * create or the constructor is kept, and injectMembers asks it for a value on each call. It
 * assigns that value through the static injectGeoMode2Service, which can also be called directly
 * with a ready service.
 */
package com.pribelix.android.sdk.internal.intentservice;

import com.pribelix.android.sdk.internal.location.geo.GeoMode2Service;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeofenceRefreshJobIntentService_MembersInjector implements
    MembersInjector<GeofenceRefreshJobIntentService> {
  private final Provider<GeoMode2Service> geoMode2ServiceProvider;

  public GeofenceRefreshJobIntentService_MembersInjector(
      Provider<GeoMode2Service> geoMode2ServiceProvider) {
    this.geoMode2ServiceProvider = geoMode2ServiceProvider;
  }

  public static MembersInjector<GeofenceRefreshJobIntentService> create(
      Provider<GeoMode2Service> geoMode2ServiceProvider) {
    return new GeofenceRefreshJobIntentService_MembersInjector(geoMode2ServiceProvider);
  }

  @Override
  public void injectMembers(GeofenceRefreshJobIntentService instance) {
    injectGeoMode2Service(instance, geoMode2ServiceProvider.get());
  }

  public static void injectGeoMode2Service(GeofenceRefreshJobIntentService instance,
      GeoMode2Service geoMode2Service) {
    // Direct assignment relies on the field being package-private and this class being in the same
    // package.
    instance.geoMode2Service = geoMode2Service;
  }
}
