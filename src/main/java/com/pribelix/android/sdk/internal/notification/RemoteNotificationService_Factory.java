/*
 * Supplies RemoteNotificationService instances to Dagger, the dependency-injection library whose
 * Factory and javax.inject Provider types it implements. It keeps one Provider per constructor
 * argument and asks each of them for a value every time get() is called.
 */
package com.pribelix.android.sdk.internal.notification;

import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.PayloadBuilder;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteNotificationService_Factory implements Factory<RemoteNotificationService> {
  /**
   * Providers for the five constructor arguments, held in the same order the
   * RemoteNotificationService constructor takes them.
   */
  private final Provider<Settings> settingsProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<UrlBuilder> urlBuilderProvider;

  private final Provider<PayloadBuilder> payloadBuilderProvider;

  private final Provider<NotificationCentre> notificationCentreProvider;

  public RemoteNotificationService_Factory(Provider<Settings> settingsProvider,
      Provider<HttpClient> httpClientProvider, Provider<UrlBuilder> urlBuilderProvider,
      Provider<PayloadBuilder> payloadBuilderProvider, Provider<NotificationCentre> notificationCentreProvider) {
    this.settingsProvider = settingsProvider;
    this.httpClientProvider = httpClientProvider;
    this.urlBuilderProvider = urlBuilderProvider;
    this.payloadBuilderProvider = payloadBuilderProvider;
    this.notificationCentreProvider = notificationCentreProvider;
  }

  @Override
  public RemoteNotificationService get() {
    // Each call fetches all five dependencies afresh and builds a new service; whether those
    // dependencies are shared instances depends on the providers passed in.
    return newInstance(settingsProvider.get(), httpClientProvider.get(), urlBuilderProvider.get(), payloadBuilderProvider.get(), notificationCentreProvider.get());
  }

  /**
   * Static alternative to the constructor that only forwards the five providers.
   */
  public static RemoteNotificationService_Factory create(Provider<Settings> settingsProvider,
      Provider<HttpClient> httpClientProvider, Provider<UrlBuilder> urlBuilderProvider,
      Provider<PayloadBuilder> payloadBuilderProvider, Provider<NotificationCentre> notificationCentreProvider) {
    return new RemoteNotificationService_Factory(settingsProvider, httpClientProvider, urlBuilderProvider, payloadBuilderProvider, notificationCentreProvider);
  }

  /**
   * Builds a service directly from ready values without the providers; get() delegates here, so
   * both paths construct the service the same way.
   */
  public static RemoteNotificationService newInstance(Settings settings, HttpClient httpClient,
      UrlBuilder urlBuilder, PayloadBuilder payloadBuilder, NotificationCentre notificationCentre) {
    return new RemoteNotificationService(settings, httpClient, urlBuilder, payloadBuilder, notificationCentre);
  }
}
