/*
 * Builds SessionService objects for Dagger from seven providers, one for each constructor
 * argument. get() asks every provider for its value and hands the results to newInstance, which
 * calls the SessionService constructor. create wraps the constructor as a static method, and
 * newInstance lets callers supply ready-made dependencies without any providers.
 */
package com.pribelix.android.sdk.internal.tracking.session;

import android.content.Context;

import com.pribelix.android.sdk.internal.content.interstitial.InterstitialService;
import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.PayloadBuilder;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.notification.RemoteNotificationService;
import com.pribelix.android.sdk.internal.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionService_Factory implements Factory<SessionService> {
  /**
   * Each provider is final and set only once, in the constructor, so every later get() call draws
   * from the same seven sources.
   */
  private final Provider<Context> contextProvider;
  private final Provider<Settings> settingsProvider;
  private final Provider<HttpClient> httpClientProvider;
  private final Provider<InterstitialService> interstitialServiceProvider;
  private final Provider<PayloadBuilder> payloadBuilderProvider;
  private final Provider<RemoteNotificationService> remoteNotificationServiceProvider;
  private final Provider<UrlBuilder> urlBuilderProvider;

  public SessionService_Factory(Provider<Context> contextProvider,
      Provider<Settings> settingsProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<InterstitialService> interstitialServiceProvider,
      Provider<PayloadBuilder> payloadBuilderProvider,
      Provider<RemoteNotificationService> remoteNotificationServiceProvider,
      Provider<UrlBuilder> urlBuilderProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.httpClientProvider = httpClientProvider;
    this.interstitialServiceProvider = interstitialServiceProvider;
    this.payloadBuilderProvider = payloadBuilderProvider;
    this.remoteNotificationServiceProvider = remoteNotificationServiceProvider;
    this.urlBuilderProvider = urlBuilderProvider;
  }

  @Override
  public SessionService get() {
    // Providers are queried in constructor order (context, settings, httpClient,
    // interstitialService, payloadBuilder, remoteNotificationService, urlBuilder). HttpClient
    // comes before InterstitialService here, which differs from the order of the imports. No
    // instance is cached, so each call produces a separate SessionService with its own session
    // state.
    return newInstance(contextProvider.get(), settingsProvider.get(), httpClientProvider.get(), interstitialServiceProvider.get(), payloadBuilderProvider.get(), 
    		remoteNotificationServiceProvider.get(), urlBuilderProvider.get());
  }

  public static SessionService_Factory create(Provider<Context> contextProvider,
      Provider<Settings> settingsProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<InterstitialService> interstitialServiceProvider,
      Provider<PayloadBuilder> payloadBuilderProvider,
      Provider<RemoteNotificationService> remoteNotificationServiceProvider,
      Provider<UrlBuilder> urlBuilderProvider) {
    return new SessionService_Factory(contextProvider, settingsProvider, httpClientProvider, interstitialServiceProvider,
    		payloadBuilderProvider, remoteNotificationServiceProvider, urlBuilderProvider);
  }

  /**
   * The parameter order must stay the same as the SessionService constructor if either one
   * changes, because newInstance forwards its arguments positionally.
   */
  public static SessionService newInstance(Context context, Settings settings, HttpClient httpClient, 
		  InterstitialService interstitialService, PayloadBuilder payloadBuilder, RemoteNotificationService remoteNotificationService, 
		  UrlBuilder urlBuilder) {
    return new SessionService(context, settings, httpClient, interstitialService, payloadBuilder, remoteNotificationService, urlBuilder);
  }
}
