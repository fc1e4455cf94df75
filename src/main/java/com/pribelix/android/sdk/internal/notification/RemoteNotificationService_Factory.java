package com.pribelix.android.sdk.internal.notification;

import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.PayloadBuilder;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;

import e.d.c_2;

import f.a.a;

/**
 * Supplies RemoteNotificationService instances from five stored providers. The providers are kept,
 * not resolved, when the factory is constructed.
 */
public final class RemoteNotificationService_Factory implements c_2<RemoteNotificationService> {
  private final a<Settings> settingsProvider;

  private final a<HttpClient> httpClientProvider;

  private final a<UrlBuilder> urlBuilderProvider;

  private final a<PayloadBuilder> payloadBuilderProvider;

  private final a<NotificationCentre> notificationCentreProvider;

  public RemoteNotificationService_Factory(a<Settings> settingsProvider,
      a<HttpClient> httpClientProvider, a<UrlBuilder> urlBuilderProvider,
      a<PayloadBuilder> payloadBuilderProvider, a<NotificationCentre> notificationCentreProvider) {
    this.settingsProvider = settingsProvider;
    this.httpClientProvider = httpClientProvider;
    this.urlBuilderProvider = urlBuilderProvider;
    this.payloadBuilderProvider = payloadBuilderProvider;
    this.notificationCentreProvider = notificationCentreProvider;
  }

  /**
   * Every call resolves all five providers again and builds a new service, so instances are not
   * shared between calls.
   */
  @Override
  public RemoteNotificationService get() {
    return newInstance(settingsProvider.get(), httpClientProvider.get(), urlBuilderProvider.get(), payloadBuilderProvider.get(), notificationCentreProvider.get());
  }

  /**
   * Static equivalent of the constructor. It only keeps the providers.
   */
  public static RemoteNotificationService_Factory create(a<Settings> settingsProvider,
      a<HttpClient> httpClientProvider, a<UrlBuilder> urlBuilderProvider,
      a<PayloadBuilder> payloadBuilderProvider, a<NotificationCentre> notificationCentreProvider) {
    return new RemoteNotificationService_Factory(settingsProvider, httpClientProvider, urlBuilderProvider, payloadBuilderProvider, notificationCentreProvider);
  }

  /**
   * Builds a service directly from dependencies that are already resolved, without using any
   * provider.
   */
  public static RemoteNotificationService newInstance(Settings settings, HttpClient httpClient,
      UrlBuilder urlBuilder, PayloadBuilder payloadBuilder, NotificationCentre notificationCentre) {
    return new RemoteNotificationService(settings, httpClient, urlBuilder, payloadBuilder, notificationCentre);
  }
}
