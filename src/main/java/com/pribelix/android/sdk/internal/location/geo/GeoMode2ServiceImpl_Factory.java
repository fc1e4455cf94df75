/*
 * Builds GeoMode2ServiceImpl instances from eight Providers, one for each constructor parameter.
 * get() resolves every provider on each call and passes the results to newInstance, which is the
 * only place here that calls the constructor. create() only wraps the providers in a new factory
 * and resolves none of them. Whether the dependencies are shared between services therefore
 * depends on the scope of each provider, not on anything this factory keeps.
 */
package com.pribelix.android.sdk.internal.location.geo;

import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.PayloadBuilder;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.notification.NotificationSender;
import com.pribelix.android.sdk.internal.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeoMode2ServiceImpl_Factory implements Factory<GeoMode2ServiceImpl> {
  /**
   * Each provider is stored in constructor order and is not resolved until get() runs.
   */
  private final Provider<LocationSettings> locationSettingsProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<LocationMonitor> locationMonitorProvider;

  private final Provider<GeofenceApi> geofenceApiProvider;

  private final Provider<NotificationSender> notificationSenderProvider;

  private final Provider<UrlBuilder> urlBuilderProvider;

  private final Provider<PayloadBuilder> payloadBuilderProvider;

  public GeoMode2ServiceImpl_Factory(Provider<LocationSettings> locationSettingsProvider,
      Provider<Settings> settingsProvider, Provider<HttpClient> httpClientProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<GeofenceApi> geofenceApiProvider,
      Provider<NotificationSender> notificationSenderProvider,
      Provider<UrlBuilder> urlBuilderProvider,
      Provider<PayloadBuilder> payloadBuilderProvider) {
    this.locationSettingsProvider = locationSettingsProvider;
    this.settingsProvider = settingsProvider;
    this.httpClientProvider = httpClientProvider;
    this.locationMonitorProvider = locationMonitorProvider;
    this.geofenceApiProvider = geofenceApiProvider;
    this.notificationSenderProvider = notificationSenderProvider;
    this.urlBuilderProvider = urlBuilderProvider;
    this.payloadBuilderProvider = payloadBuilderProvider;
  }

  @Override
  public GeoMode2ServiceImpl get() {
    // All eight providers are resolved again on every call, so calling get() twice builds two
    // separate service objects.
    return newInstance(locationSettingsProvider.get(), settingsProvider.get(), httpClientProvider.get(), locationMonitorProvider.get(), geofenceApiProvider.get(), notificationSenderProvider.get(), urlBuilderProvider.get(), payloadBuilderProvider.get());
  }

  /**
   * Static alternative to the constructor; it keeps no cache and builds a new factory each time.
   */
  public static GeoMode2ServiceImpl_Factory create(
      Provider<LocationSettings> locationSettingsProvider,
      Provider<Settings> settingsProvider, Provider<HttpClient> httpClientProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<GeofenceApi> geofenceApiProvider,
      Provider<NotificationSender> notificationSenderProvider,
      Provider<UrlBuilder> urlBuilderProvider,
      Provider<PayloadBuilder> payloadBuilderProvider) {
    return new GeoMode2ServiceImpl_Factory(locationSettingsProvider, settingsProvider, httpClientProvider, locationMonitorProvider, geofenceApiProvider, notificationSenderProvider, urlBuilderProvider, payloadBuilderProvider);
  }

  /**
   * Arguments are passed in the constructor's order, so any change to the constructor's parameter
   * list has to be matched here and in get().
   */
  public static GeoMode2ServiceImpl newInstance(LocationSettings locationSettings,
      Settings settings, HttpClient httpClient, LocationMonitor locationMonitor,
      GeofenceApi geofenceApi, NotificationSender notificationSender, UrlBuilder urlBuilder,
      PayloadBuilder payloadBuilder) {
    return new GeoMode2ServiceImpl(locationSettings, settings, httpClient, locationMonitor, geofenceApi, notificationSender, urlBuilder, payloadBuilder);
  }
}
