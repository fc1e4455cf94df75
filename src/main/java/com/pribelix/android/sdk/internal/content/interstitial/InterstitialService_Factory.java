/*
 * Dagger-style factory producing InterstitialService from four providers. get() pulls fresh values
 * from each provider on every call, so each call builds a separate service with its own timer and
 * retry state. create only stores the providers, and newInstance calls the constructor directly.
 */
package com.pribelix.android.sdk.internal.content.interstitial;

import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.PayloadBuilder;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterstitialService_Factory implements Factory<InterstitialService> {
  private final Provider<Settings> settingsProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<PayloadBuilder> payloadBuilderProvider;

  private final Provider<UrlBuilder> urlBuilderProvider;

  public InterstitialService_Factory(
      Provider<Settings> settingsProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<PayloadBuilder> payloadBuilderProvider,
      Provider<UrlBuilder> urlBuilderProvider) {
    this.settingsProvider = settingsProvider;
    this.httpClientProvider = httpClientProvider;
    this.payloadBuilderProvider = payloadBuilderProvider;
    this.urlBuilderProvider = urlBuilderProvider;
  }

  @Override
  public InterstitialService get() {
    // Settings comes first here, matching InterstitialService's constructor, unlike the
    // InboxService factory, where the HTTP client leads.
    return newInstance(
        settingsProvider.get(),
        httpClientProvider.get(),
        payloadBuilderProvider.get(),
        urlBuilderProvider.get());
  }

  public static InterstitialService_Factory create(
      Provider<Settings> settingsProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<PayloadBuilder> payloadBuilderProvider,
      Provider<UrlBuilder> urlBuilderProvider) {
    return new InterstitialService_Factory(
        settingsProvider, httpClientProvider, payloadBuilderProvider, urlBuilderProvider);
  }

  public static InterstitialService newInstance(
      Settings settings,
      HttpClient httpClient,
      PayloadBuilder payloadBuilder,
      UrlBuilder urlBuilder) {
    return new InterstitialService(settings, httpClient, payloadBuilder, urlBuilder);
  }
}
