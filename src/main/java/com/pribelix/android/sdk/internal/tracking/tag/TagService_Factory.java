package com.pribelix.android.sdk.internal.tracking.tag;

import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.PayloadBuilder;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;

import e.d.c_2;

import f.a.a;

/**
 * Each get() call builds a new TagService; nothing is cached here.
 */
public final class TagService_Factory implements c_2<TagService> {
  private final a<Settings> settingsProvider;
  private final a<HttpClient> httpClientProvider;
  private final a<UrlBuilder> urlBuilderProvider;
  private final a<PayloadBuilder> payloadBuilderProvider;

  public TagService_Factory(a<Settings> settingsProvider,
      a<HttpClient> httpClientProvider,
      a<UrlBuilder> urlBuilderProvider,
      a<PayloadBuilder> payloadBuilderProvider) {
    this.settingsProvider = settingsProvider;
    this.httpClientProvider = httpClientProvider;
    this.urlBuilderProvider = urlBuilderProvider;
    this.payloadBuilderProvider = payloadBuilderProvider;
  }

  @Override
  public TagService get() {
    // The order follows TagService's constructor, where urlBuilder comes before payloadBuilder.
    return newInstance(settingsProvider.get(), httpClientProvider.get(), urlBuilderProvider.get(), payloadBuilderProvider.get());
  }

  public static TagService_Factory create(a<Settings> settingsProvider,
      a<HttpClient> httpClientProvider,
      a<UrlBuilder> urlBuilderProvider,
      a<PayloadBuilder> payloadBuilderProvider) {
    return new TagService_Factory(settingsProvider, httpClientProvider, urlBuilderProvider, payloadBuilderProvider);
  }

  /**
   * Builds a TagService from ready instances, without going through any provider.
   */
  public static TagService newInstance(Settings settings, HttpClient httpClient, UrlBuilder urlBuilder, PayloadBuilder payloadBuilder) {
    return new TagService(settings, httpClient, urlBuilder, payloadBuilder);
  }
}
