/*
 * Builds InboxUtility for dependency injection: the six providers given to the constructor or
 * create are asked for their values on every get call, so each call returns a new InboxUtility
 * wired with whatever those providers supply at that moment. newInstance skips the providers and
 * builds one directly from ready values.
 */
package com.pribelix.android.sdk.inbox;

import android.content.Context;

import com.pribelix.android.sdk.internal.config.ConfigService;
import com.pribelix.android.sdk.internal.content.inbox.InboxInfo;
import com.pribelix.android.sdk.internal.content.inbox.InboxService;
import com.pribelix.android.sdk.internal.settings.Settings;
import com.pribelix.android.sdk.internal.tracking.event.EventService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxUtility_Factory implements Factory<InboxUtility> {
  /**
   * Providers are held rather than their values, so the lookup happens at get time.
   */
  private final Provider<Context> contextProvider;

  private final Provider<InboxInfo> inboxInfoProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<InboxService> inboxServiceProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<EventService> eventServiceProvider;

  public InboxUtility_Factory(Provider<Context> contextProvider,
      Provider<InboxInfo> inboxInfoProvider, Provider<Settings> settingsProvider,
      Provider<InboxService> inboxServiceProvider,
      Provider<ConfigService> configServiceProvider, Provider<EventService> eventServiceProvider) {
    this.contextProvider = contextProvider;
    this.inboxInfoProvider = inboxInfoProvider;
    this.settingsProvider = settingsProvider;
    this.inboxServiceProvider = inboxServiceProvider;
    this.configServiceProvider = configServiceProvider;
    this.eventServiceProvider = eventServiceProvider;
  }

  @Override
  public InboxUtility get() {
    // Argument order must follow InboxUtility's constructor, which takes InboxInfo before
    // Settings.
    return new InboxUtility(
        contextProvider.get(),
        inboxInfoProvider.get(),
        settingsProvider.get(),
        inboxServiceProvider.get(),
        configServiceProvider.get(),
        eventServiceProvider.get());
  }

  /**
   * Same as the constructor, offered as a static method.
   */
  public static InboxUtility_Factory create(
      Provider<Context> contextProvider,
      Provider<InboxInfo> inboxInfoProvider,
      Provider<Settings> settingsProvider,
      Provider<InboxService> inboxServiceProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<EventService> eventServiceProvider) {
    return new InboxUtility_Factory(
        contextProvider,
        inboxInfoProvider,
        settingsProvider,
        inboxServiceProvider,
        configServiceProvider,
        eventServiceProvider);
  }

  /**
   * Builds an InboxUtility from concrete dependencies without wrapping them in providers; it lives
   * in the same package because that constructor is protected.
   */
  public static InboxUtility newInstance(
      Context context,
      InboxInfo inboxInfo,
      Settings settings,
      InboxService inboxService,
      ConfigService configService,
      EventService eventService) {
    return new InboxUtility(
        context, inboxInfo, settings, inboxService, configService, eventService);
  }
}
