/*
 * Builds GeofenceApi instances from six Providers, one for each constructor parameter. get()
 * resolves every provider on each call and passes the results to newInstance, which is the only
 * place here that calls the constructor. create() only wraps the providers in a new factory.
 */
package com.pribelix.android.sdk.internal.location.geo;

import com.pribelix.android.sdk.internal.config.ConfigService;
import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeofenceApi_Factory implements Factory<GeofenceApi> {
  /**
   * The providers are stored in constructor order and none is resolved until get() runs.
   */
  private final Provider<Settings> settingsProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<LocationSettings> locationSettingsProvider;

  private final Provider<LocationMonitor> locationMonitorProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<UrlBuilder> urlBuilderProvider;

  public GeofenceApi_Factory(Provider<Settings> settingsProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<LocationSettings> locationSettingsProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<UrlBuilder> urlBuilderProvider) {
    this.settingsProvider = settingsProvider;
    this.httpClientProvider = httpClientProvider;
    this.locationSettingsProvider = locationSettingsProvider;
    this.locationMonitorProvider = locationMonitorProvider;
    this.configServiceProvider = configServiceProvider;
    this.urlBuilderProvider = urlBuilderProvider;
  }

  @Override
  public GeofenceApi get() {
    // Resolves all six providers on every call, so each call returns a new GeofenceApi whose
    // dependencies are shared only as far as each provider's scope allows.
    return newInstance(settingsProvider.get(), httpClientProvider.get(), locationSettingsProvider.get(), locationMonitorProvider.get(), configServiceProvider.get(), urlBuilderProvider.get());
  }

  /**
   * Static alternative to the constructor that builds a new factory each time and keeps no cache.
   */
  public static GeofenceApi_Factory create(Provider<Settings> settingsProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<LocationSettings> locationSettingsProvider,
      Provider<LocationMonitor> locationMonitorProvider,
      Provider<ConfigService> configServiceProvider, Provider<UrlBuilder> urlBuilderProvider) {
    return new GeofenceApi_Factory(settingsProvider, httpClientProvider, locationSettingsProvider, locationMonitorProvider, configServiceProvider, urlBuilderProvider);
  }

  /**
   * Arguments are passed in the constructor's order, so a change to the constructor has to be
   * matched here and in get().
   */
  public static GeofenceApi newInstance(Settings settings, HttpClient httpClient,
      LocationSettings locationSettings, LocationMonitor locationMonitor,
      ConfigService configService, UrlBuilder urlBuilder) {
    return new GeofenceApi(settings, httpClient, locationSettings, locationMonitor, configService, urlBuilder);
  }
}
