package com.pribelix.android.sdk.internal.content.inbox;

import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.PayloadBuilder;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;

import e.d.c_2;

import f.a.a;

/**
 * Builds InboxService from four dependency fields. get() asks each field for its value on every
 * call.
 */
public final class InboxService_Factory implements c_2<InboxService> {
  private final a<HttpClient> httpClientProvider;

  private final a<PayloadBuilder> payloadBuilderProvider;

  private final a<Settings> settingsRepositoryProvider;

  private final a<UrlBuilder> urlBuilderProvider;

  public InboxService_Factory(
      a<HttpClient> httpClientProvider,
      a<PayloadBuilder> payloadBuilderProvider,
      a<Settings> settingsRepositoryProvider,
      a<UrlBuilder> urlBuilderProvider) {
    this.httpClientProvider = httpClientProvider;
    this.payloadBuilderProvider = payloadBuilderProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.urlBuilderProvider = urlBuilderProvider;
  }

  @Override
  public InboxService get() {
    // Arguments go in InboxService's constructor order: client, payload builder, settings, URL
    // builder.
    return newInstance(
        httpClientProvider.get(),
        payloadBuilderProvider.get(),
        settingsRepositoryProvider.get(),
        urlBuilderProvider.get());
  }

  public static InboxService_Factory create(
      a<HttpClient> httpClientProvider,
      a<PayloadBuilder> payloadBuilderProvider,
      a<Settings> settingsRepositoryProvider,
      a<UrlBuilder> urlBuilderProvider) {
    return new InboxService_Factory(
        httpClientProvider, payloadBuilderProvider, settingsRepositoryProvider, urlBuilderProvider);
  }

  /**
   * Keep this parameter order matching InboxService's constructor. InterstitialService takes
   * settings first, so the two factories are not interchangeable.
   */
  public static InboxService newInstance(
      HttpClient httpClient,
      PayloadBuilder payloadBuilder,
      Settings settingsRepository,
      UrlBuilder urlBuilder) {
    return new InboxService(httpClient, payloadBuilder, settingsRepository, urlBuilder);
  }
}
