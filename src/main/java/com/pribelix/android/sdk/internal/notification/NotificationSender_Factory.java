/*
 * Dagger factory for NotificationSender that holds one provider for each of its seven constructor
 * arguments. Every get() resolves all seven providers and builds a new sender, so any caching of
 * the sender or its dependencies comes from the providers, not from this class. The static
 * newInstance does the same construction from values already in hand.
 */
package com.pribelix.android.sdk.internal.notification;

import android.app.NotificationManager;
import android.content.Context;

import com.pribelix.android.sdk.Options;
import com.pribelix.android.sdk.internal.AppDetails;
import com.pribelix.android.sdk.internal.Utils;
import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSender_Factory implements Factory<NotificationSender> {
  private final Provider<Context> contextProvider;

  private final Provider<Settings> settingsProvider;

  /**
   * Supplies the client the sender uses for its blocking big picture download.
   */
  private final Provider<HttpClient> httpClientProvider;

  /**
   * Its value is passed on unchecked; the sender itself tests for null before posting and logs an
   * error instead of notifying.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<Utils> utilsProvider;

  private final Provider<Options> optionsProvider;

  private final Provider<AppDetails> appDetailsProvider;

  public NotificationSender_Factory(
      Provider<Context> contextProvider,
      Provider<Settings> settingsProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<Utils> utilsProvider,
      Provider<Options> optionsProvider,
      Provider<AppDetails> appDetailsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.httpClientProvider = httpClientProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.utilsProvider = utilsProvider;
    this.optionsProvider = optionsProvider;
    this.appDetailsProvider = appDetailsProvider;
  }

  @Override
  public NotificationSender get() {
    // Arguments follow the constructor order exactly: context, settings, client, manager, utils,
    // options, app details; reordering them here needs the same change in newInstance.
    return newInstance(contextProvider.get(), settingsProvider.get(), httpClientProvider.get(), notificationManagerProvider.get(), utilsProvider.get(), optionsProvider.get(), appDetailsProvider.get());
  }

  public static NotificationSender_Factory create(Provider<Context> contextProvider,
      Provider<Settings> settingsProvider, Provider<HttpClient> httpClientProvider,
      Provider<NotificationManager> notificationManagerProvider, Provider<Utils> utilsProvider,
      Provider<Options> optionsProvider, Provider<AppDetails> appDetailsProvider) {
    return new NotificationSender_Factory(contextProvider, settingsProvider, httpClientProvider, notificationManagerProvider, utilsProvider, optionsProvider, appDetailsProvider);
  }

  /**
   * Builds a sender from ready values without resolving any provider.
   */
  public static NotificationSender newInstance(Context context, Settings settings,
      HttpClient httpClient, NotificationManager notificationManager, Utils utils, Options options,
      AppDetails appDetails) {
    return new NotificationSender(context, settings, httpClient, notificationManager, utils, options, appDetails);
  }
}
