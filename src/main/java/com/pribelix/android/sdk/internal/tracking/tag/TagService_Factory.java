/*
 * Builds TagService objects for Dagger from four providers. get() asks each provider for its
 * current value and passes the results to newInstance, which calls the TagService constructor.
 * create wraps the constructor as a static method, and newInstance serves callers that already
 * hold the dependencies.
 */
package com.pribelix.android.sdk.internal.tracking.tag;

import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.PayloadBuilder;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagService_Factory implements Factory<TagService> {
  private final Provider<Settings> settingsProvider;
  private final Provider<HttpClient> httpClientProvider;
  private final Provider<UrlBuilder> urlBuilderProvider;
  private final Provider<PayloadBuilder> payloadBuilderProvider;

  public TagService_Factory(Provider<Settings> settingsProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<UrlBuilder> urlBuilderProvider,
      Provider<PayloadBuilder> payloadBuilderProvider) {
    this.settingsProvider = settingsProvider;
    this.httpClientProvider = httpClientProvider;
    this.urlBuilderProvider = urlBuilderProvider;
    this.payloadBuilderProvider = payloadBuilderProvider;
  }

  @Override
  public TagService get() {
    // UrlBuilder is passed before PayloadBuilder to match the TagService constructor. Each call
    // builds a fresh TagService, because nothing is cached here.
    return newInstance(settingsProvider.get(), httpClientProvider.get(), urlBuilderProvider.get(), payloadBuilderProvider.get());
  }

  public static TagService_Factory create(Provider<Settings> settingsProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<UrlBuilder> urlBuilderProvider,
      Provider<PayloadBuilder> payloadBuilderProvider) {
    return new TagService_Factory(settingsProvider, httpClientProvider, urlBuilderProvider, payloadBuilderProvider);
  }

  /**
   * The parameter order mirrors the TagService constructor, so both must change together.
   */
  public static TagService newInstance(Settings settings, HttpClient httpClient, UrlBuilder urlBuilder, PayloadBuilder payloadBuilder) {
    return new TagService(settings, httpClient, urlBuilder, payloadBuilder);
  }
}
