package com.pribelix.android.sdk.internal.content.interstitial;

import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.PayloadBuilder;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;

import e.d.c_2;

import f.a.a;

/**
 * Same shape as InboxService_Factory. get() asks each field for its value on every call and builds
 * a new InterstitialService.
 */
public final class InterstitialService_Factory implements c_2<InterstitialService> {
  private final a<Settings> settingsProvider;

  private final a<HttpClient> httpClientProvider;

  private final a<PayloadBuilder> payloadBuilderProvider;

  private final a<UrlBuilder> urlBuilderProvider;

  public InterstitialService_Factory(
      a<Settings> settingsProvider,
      a<HttpClient> httpClientProvider,
      a<PayloadBuilder> payloadBuilderProvider,
      a<UrlBuilder> urlBuilderProvider) {
    this.settingsProvider = settingsProvider;
    this.httpClientProvider = httpClientProvider;
    this.payloadBuilderProvider = payloadBuilderProvider;
    this.urlBuilderProvider = urlBuilderProvider;
  }

  @Override
  public InterstitialService get() {
    // Arguments follow InterstitialService's constructor order: settings, client, payload builder,
    // URL builder.
    return newInstance(
        settingsProvider.get(),
        httpClientProvider.get(),
        payloadBuilderProvider.get(),
        urlBuilderProvider.get());
  }

  public static InterstitialService_Factory create(
      a<Settings> settingsProvider,
      a<HttpClient> httpClientProvider,
      a<PayloadBuilder> payloadBuilderProvider,
      a<UrlBuilder> urlBuilderProvider) {
    return new InterstitialService_Factory(
        settingsProvider, httpClientProvider, payloadBuilderProvider, urlBuilderProvider);
  }

  /**
   * Keep this order matching InterstitialService's constructor, which differs from InboxService's,
   * where settings comes third.
   */
  public static InterstitialService newInstance(
      Settings settings,
      HttpClient httpClient,
      PayloadBuilder payloadBuilder,
      UrlBuilder urlBuilder) {
    return new InterstitialService(settings, httpClient, payloadBuilder, urlBuilder);
  }
}
