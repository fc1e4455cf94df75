package com.pribelix.android.sdk.internal.notification.local;

import android.app.NotificationManager;

import androidx.work.u;

import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;

import e.d.c_2;

import f.a.a;

/**
 * Supplies LocalNotificationService instances from five stored providers. The providers are kept,
 * not resolved, when the factory is constructed.
 */
public final class LocalNotificationService_Factory implements c_2<LocalNotificationService> {
  private final a<Settings> settingsProvider;

  private final a<HttpClient> httpClientProvider;

  private final a<u> workManagerProvider;

  private final a<NotificationManager> notificationManagerProvider;

  private final a<UrlBuilder> urlBuilderProvider;

  public LocalNotificationService_Factory(a<Settings> settingsProvider,
      a<HttpClient> httpClientProvider, a<u> workManagerProvider,
      a<NotificationManager> notificationManagerProvider, a<UrlBuilder> urlBuilderProvider) {
    this.settingsProvider = settingsProvider;
    this.httpClientProvider = httpClientProvider;
    this.workManagerProvider = workManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.urlBuilderProvider = urlBuilderProvider;
  }

  /**
   * Every call resolves all five providers again and builds a new service, so instances are not
   * shared between calls.
   */
  @Override
  public LocalNotificationService get() {
    return newInstance(settingsProvider.get(), httpClientProvider.get(), workManagerProvider.get(), notificationManagerProvider.get(), urlBuilderProvider.get());
  }

  /**
   * Static equivalent of the constructor. It only keeps the providers.
   */
  public static LocalNotificationService_Factory create(a<Settings> settingsProvider,
      a<HttpClient> httpClientProvider, a<u> workManagerProvider,
      a<NotificationManager> notificationManagerProvider, a<UrlBuilder> urlBuilderProvider) {
    return new LocalNotificationService_Factory(settingsProvider, httpClientProvider, workManagerProvider, notificationManagerProvider, urlBuilderProvider);
  }

  /**
   * Builds a service directly from dependencies that are already resolved, without using any
   * provider.
   */
  public static LocalNotificationService newInstance(Settings settings, HttpClient httpClient,
      u workManager, NotificationManager notificationManager, UrlBuilder urlBuilder) {
    return new LocalNotificationService(settings, httpClient, workManager, notificationManager, urlBuilder);
  }
}
