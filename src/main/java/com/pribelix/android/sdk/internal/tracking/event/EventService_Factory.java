/*
 * Builds EventService objects for Dagger by holding one provider per constructor argument. Each
 * get() call pulls a Settings, HttpClient, PayloadBuilder and UrlBuilder from those providers and
 * passes them to newInstance, which calls the constructor. create is a static alternative to the
 * constructor, and newInstance can be called directly when the dependencies already exist.
 */
package com.pribelix.android.sdk.internal.tracking.event;

import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.PayloadBuilder;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventService_Factory implements Factory<EventService> {
  private final Provider<Settings> settingsProvider;
  private final Provider<HttpClient> httpClientProvider;
  private final Provider<PayloadBuilder> payloadBuilderProvider;
  private final Provider<UrlBuilder> urlBuilderProvider;

  public EventService_Factory(Provider<Settings> settingsProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<PayloadBuilder> payloadBuilderProvider, Provider<UrlBuilder> urlBuilderProvider) {
    this.settingsProvider = settingsProvider;
    this.httpClientProvider = httpClientProvider;
    this.payloadBuilderProvider = payloadBuilderProvider;
    this.urlBuilderProvider = urlBuilderProvider;
  }

  @Override
  public EventService get() {
    // The factory keeps no instance, so every call builds a new EventService from whatever the
    // four providers return at that moment.
    return newInstance(settingsProvider.get(), httpClientProvider.get(), payloadBuilderProvider.get(), urlBuilderProvider.get());
  }

  public static EventService_Factory create(Provider<Settings> settingsProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<PayloadBuilder> payloadBuilderProvider, Provider<UrlBuilder> urlBuilderProvider) {
    return new EventService_Factory(settingsProvider, httpClientProvider, payloadBuilderProvider, urlBuilderProvider);
  }

  /**
   * Arguments are passed in the EventService constructor's order: settings, httpClient,
   * payloadBuilder, urlBuilder.
   */
  public static EventService newInstance(Settings settings, HttpClient httpClient, PayloadBuilder payloadBuilder, UrlBuilder urlBuilder) {
    return new EventService(settings, httpClient, payloadBuilder, urlBuilder);
  }
}
