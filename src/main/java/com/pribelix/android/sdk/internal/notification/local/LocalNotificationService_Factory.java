/*
 * Supplies LocalNotificationService instances to Dagger, the dependency-injection library whose
 * Factory and javax.inject Provider types it implements. It holds one Provider per constructor
 * argument and asks each of them for a value every time get() runs.
 */
package com.pribelix.android.sdk.internal.notification.local;

import android.app.NotificationManager;

import androidx.work.WorkManager;

import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalNotificationService_Factory implements Factory<LocalNotificationService> {
  /**
   * Providers for the five constructor arguments, held in the order the LocalNotificationService
   * constructor takes them.
   */
  private final Provider<Settings> settingsProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<UrlBuilder> urlBuilderProvider;

  public LocalNotificationService_Factory(Provider<Settings> settingsProvider,
      Provider<HttpClient> httpClientProvider, Provider<WorkManager> workManagerProvider,
      Provider<NotificationManager> notificationManagerProvider, Provider<UrlBuilder> urlBuilderProvider) {
    this.settingsProvider = settingsProvider;
    this.httpClientProvider = httpClientProvider;
    this.workManagerProvider = workManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.urlBuilderProvider = urlBuilderProvider;
  }

  @Override
  public LocalNotificationService get() {
    // Each call fetches all five dependencies and builds a new service; a null NotificationManager
    // from its provider is passed through, and the service checks for that only when clearing
    // delivered notifications.
    return newInstance(settingsProvider.get(), httpClientProvider.get(), workManagerProvider.get(), notificationManagerProvider.get(), urlBuilderProvider.get());
  }

  public static LocalNotificationService_Factory create(Provider<Settings> settingsProvider,
      Provider<HttpClient> httpClientProvider, Provider<WorkManager> workManagerProvider,
      Provider<NotificationManager> notificationManagerProvider, Provider<UrlBuilder> urlBuilderProvider) {
    // Static alternative to the constructor that only forwards the five providers.
    return new LocalNotificationService_Factory(settingsProvider, httpClientProvider, workManagerProvider, notificationManagerProvider, urlBuilderProvider);
  }

  /**
   * Builds a service directly from ready values; get() delegates here, so both paths construct it
   * the same way.
   */
  public static LocalNotificationService newInstance(Settings settings, HttpClient httpClient,
      WorkManager workManager, NotificationManager notificationManager, UrlBuilder urlBuilder) {
    return new LocalNotificationService(settings, httpClient, workManager, notificationManager, urlBuilder);
  }
}
