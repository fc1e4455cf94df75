/*
 * Dagger-style factory that builds InboxService from four providers. get() asks every provider for
 * a value on each call, so each call yields a new InboxService around whatever instances those
 * providers return. create only stores the providers, and newInstance is the direct constructor
 * path that get uses.
 */
package com.pribelix.android.sdk.internal.content.inbox;

import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.PayloadBuilder;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxService_Factory implements Factory<InboxService> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<PayloadBuilder> payloadBuilderProvider;

  private final Provider<Settings> settingsRepositoryProvider;

  private final Provider<UrlBuilder> urlBuilderProvider;

  public InboxService_Factory(
      Provider<HttpClient> httpClientProvider,
      Provider<PayloadBuilder> payloadBuilderProvider,
      Provider<Settings> settingsRepositoryProvider,
      Provider<UrlBuilder> urlBuilderProvider) {
    this.httpClientProvider = httpClientProvider;
    this.payloadBuilderProvider = payloadBuilderProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.urlBuilderProvider = urlBuilderProvider;
  }

  @Override
  public InboxService get() {
    // Arguments must follow the InboxService constructor order: client, payload builder, settings,
    // then URL builder.
    return newInstance(
        httpClientProvider.get(),
        payloadBuilderProvider.get(),
        settingsRepositoryProvider.get(),
        urlBuilderProvider.get());
  }

  public static InboxService_Factory create(
      Provider<HttpClient> httpClientProvider,
      Provider<PayloadBuilder> payloadBuilderProvider,
      Provider<Settings> settingsRepositoryProvider,
      Provider<UrlBuilder> urlBuilderProvider) {
    return new InboxService_Factory(
        httpClientProvider, payloadBuilderProvider, settingsRepositoryProvider, urlBuilderProvider);
  }

  public static InboxService newInstance(
      HttpClient httpClient,
      PayloadBuilder payloadBuilder,
      Settings settingsRepository,
      UrlBuilder urlBuilder) {
    return new InboxService(httpClient, payloadBuilder, settingsRepository, urlBuilder);
  }
}
