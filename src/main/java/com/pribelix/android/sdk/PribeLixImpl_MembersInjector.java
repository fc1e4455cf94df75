/*
 * Copies service instances from Provider objects into the package-private fields of PribeLixImpl,
 * one field per provider. The providers are captured by the constructor or by create and are held
 * unchanged; nothing is fetched from them until injectMembers runs. injectMembers then calls get()
 * on each provider once and hands the result to the matching static inject method, which does a
 * plain field write. Every call to injectMembers asks the providers again, so whether two
 * PribeLixImpl instances share a service depends on how each provider is scoped.
 */
package com.pribelix.android.sdk;

import android.app.NotificationManager;

import androidx.work.WorkManager;

import com.pribelix.android.sdk.inbox.InboxUtility;
import com.pribelix.android.sdk.internal.AppDetails;
import com.pribelix.android.sdk.internal.Utils;
import com.pribelix.android.sdk.internal.config.ConfigService;
import com.pribelix.android.sdk.internal.content.interstitial.InterstitialService;
import com.pribelix.android.sdk.internal.location.geo.GeoMode2Service;
import com.pribelix.android.sdk.internal.location.geo.LocationSettings;
import com.pribelix.android.sdk.internal.notification.NotificationCentre;
import com.pribelix.android.sdk.internal.notification.NotificationSender;
import com.pribelix.android.sdk.internal.notification.RemoteNotificationService;
import com.pribelix.android.sdk.internal.notification.local.LocalNotificationService;
import com.pribelix.android.sdk.internal.settings.Settings;
import com.pribelix.android.sdk.internal.tracking.event.EventService;
import com.pribelix.android.sdk.internal.tracking.session.SessionService;
import com.pribelix.android.sdk.internal.tracking.tag.TagService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns each service field of PribeLixImpl from its own provider. There is one provider per
 * field, and the same field order is used throughout this class.
 */
public final class PribeLixImpl_MembersInjector implements MembersInjector<PribeLixImpl> {
  private final Provider<InterstitialService> interstitialServiceProvider;

  private final Provider<GeoMode2Service> geoMode2ServiceProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<RemoteNotificationService> remoteNotificationServiceProvider;

  private final Provider<LocalNotificationService> localNotificationServiceProvider;

  private final Provider<TagService> tagServiceProvider;

  private final Provider<EventService> eventServiceProvider;

  /**
   * The PribeLixImpl constructor calls loadConfig on this service right after injection, and the
   * completion callback then reads geoMode2Service and locationSettings from the same instance.
   */
  private final Provider<ConfigService> configServiceProvider;

  /**
   * Settings is the first injected value the constructor touches (setAppKey), and most getters of
   * PribeLixImpl read straight from it, so a null from this provider fails the whole
   * initialisation.
   */
  private final Provider<Settings> settingsProvider;

  private final Provider<InboxUtility> inboxUtilityProvider;

  private final Provider<LocationSettings> locationSettingsProvider;

  private final Provider<Utils> utilsProvider;

  /**
   * PribeLixImpl tolerates a null NotificationManager: on API 26 and above, when no channel ID is
   * supplied, it logs an error instead of creating the default channel.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<AppDetails> appDetailsProvider;

  private final Provider<NotificationSender> notificationSenderProvider;

  private final Provider<NotificationCentre> notificationCentreProvider;

  /**
   * WorkManager receives a unique periodic device-registration job with the KEEP policy on each
   * initialisation, so repeated inits do not stack duplicate jobs under that name.
   */
  private final Provider<WorkManager> workManagerProvider;

  /**
   * Only stores the providers; get() is deferred to injectMembers, so building this injector
   * creates no service objects.
   */
  public PribeLixImpl_MembersInjector(
      Provider<InterstitialService> interstitialServiceProvider,
      Provider<GeoMode2Service> geoMode2ServiceProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<RemoteNotificationService> remoteNotificationServiceProvider,
      Provider<LocalNotificationService> localNotificationServiceProvider,
      Provider<TagService> tagServiceProvider,
      Provider<EventService> eventServiceProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<Settings> settingsProvider,
      Provider<InboxUtility> inboxUtilityProvider,
      Provider<LocationSettings> locationSettingsProvider,
      Provider<Utils> utilsProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AppDetails> appDetailsProvider,
      Provider<NotificationSender> notificationSenderProvider,
      Provider<NotificationCentre> notificationCentreProvider,
      Provider<WorkManager> workManagerProvider) {
    this.interstitialServiceProvider = interstitialServiceProvider;
    this.geoMode2ServiceProvider = geoMode2ServiceProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.remoteNotificationServiceProvider = remoteNotificationServiceProvider;
    this.localNotificationServiceProvider = localNotificationServiceProvider;
    this.tagServiceProvider = tagServiceProvider;
    this.eventServiceProvider = eventServiceProvider;
    this.configServiceProvider = configServiceProvider;
    this.settingsProvider = settingsProvider;
    this.inboxUtilityProvider = inboxUtilityProvider;
    this.locationSettingsProvider = locationSettingsProvider;
    this.utilsProvider = utilsProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.appDetailsProvider = appDetailsProvider;
    this.notificationSenderProvider = notificationSenderProvider;
    this.notificationCentreProvider = notificationCentreProvider;
    this.workManagerProvider = workManagerProvider;
  }

  /**
   * Takes the same seventeen providers in the same order as the constructor. Each parameter has a
   * distinct Provider type, so passing two of them in swapped positions fails to compile instead
   * of wiring the wrong field.
   */
  public static MembersInjector<PribeLixImpl> create(
      Provider<InterstitialService> interstitialServiceProvider,
      Provider<GeoMode2Service> geoMode2ServiceProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<RemoteNotificationService> remoteNotificationServiceProvider,
      Provider<LocalNotificationService> localNotificationServiceProvider,
      Provider<TagService> tagServiceProvider,
      Provider<EventService> eventServiceProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<Settings> settingsProvider,
      Provider<InboxUtility> inboxUtilityProvider,
      Provider<LocationSettings> locationSettingsProvider,
      Provider<Utils> utilsProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AppDetails> appDetailsProvider,
      Provider<NotificationSender> notificationSenderProvider,
      Provider<NotificationCentre> notificationCentreProvider,
      Provider<WorkManager> workManagerProvider) {
    return new PribeLixImpl_MembersInjector(
        interstitialServiceProvider,
        geoMode2ServiceProvider,
        sessionServiceProvider,
        remoteNotificationServiceProvider,
        localNotificationServiceProvider,
        tagServiceProvider,
        eventServiceProvider,
        configServiceProvider,
        settingsProvider,
        inboxUtilityProvider,
        locationSettingsProvider,
        utilsProvider,
        notificationManagerProvider,
        appDetailsProvider,
        notificationSenderProvider,
        notificationCentreProvider,
        workManagerProvider);
  }

  /**
   * Each value from get() goes straight into its field with no null check, so a provider that
   * yields null leaves that field null.
   */
  @Override
  public void injectMembers(PribeLixImpl instance) {
    // Runs inside doInjection, before the PribeLixImpl constructor reads any of these fields.
    injectInterstitialService(instance, interstitialServiceProvider.get());
    injectGeoMode2Service(instance, geoMode2ServiceProvider.get());
    injectSessionService(instance, sessionServiceProvider.get());
    injectRemoteNotificationService(instance, remoteNotificationServiceProvider.get());
    injectLocalNotificationService(instance, localNotificationServiceProvider.get());
    injectTagService(instance, tagServiceProvider.get());
    injectEventService(instance, eventServiceProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectInboxUtility(instance, inboxUtilityProvider.get());
    injectLocationSettings(instance, locationSettingsProvider.get());
    injectUtils(instance, utilsProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectAppDetails(instance, appDetailsProvider.get());
    injectNotificationSender(instance, notificationSenderProvider.get());
    injectNotificationCentre(instance, notificationCentreProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
  }

  /**
   * Each static inject method writes exactly one field and leaves the other sixteen alone, so it
   * can set or replace a single service on an existing instance. The interstitial service set here
   * handles the app-open intent and displayInterstitial.
   */
  public static void injectInterstitialService(
      PribeLixImpl instance, InterstitialService interstitialService) {
    instance.interstitialService = interstitialService;
  }

  public static void injectGeoMode2Service(
      PribeLixImpl instance, GeoMode2Service geoMode2Service) {
    // May be null; the config callback in PribeLixImpl checks for this and skips geo setup.
    instance.geoMode2Service = geoMode2Service;
  }

  public static void injectSessionService(
      PribeLixImpl instance, SessionService sessionService) {
    instance.sessionService = sessionService;
  }

  /**
   * The constructor re-registers any non-empty stored device token through this service with a
   * null handler; unregisterDevice also passes null because the public API has no callback.
   */
  public static void injectRemoteNotificationService(
      PribeLixImpl instance, RemoteNotificationService remoteNotificationService) {
    instance.remoteNotificationService = remoteNotificationService;
  }

  public static void injectLocalNotificationService(
      PribeLixImpl instance, LocalNotificationService localNotificationService) {
    instance.localNotificationService = localNotificationService;
  }

  public static void injectTagService(
      PribeLixImpl instance, TagService tagService) {
    instance.tagService = tagService;
  }

  public static void injectEventService(
      PribeLixImpl instance, EventService eventService) {
    instance.eventService = eventService;
  }

  public static void injectConfigService(
      PribeLixImpl instance, ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectSettings(
      PribeLixImpl instance, Settings settings) {
    instance.settings = settings;
  }

  /**
   * getInboxUtility returns this exact reference, so the caller shares the instance held by
   * PribeLixImpl.
   */
  public static void injectInboxUtility(
      PribeLixImpl instance, InboxUtility inboxUtility) {
    instance.inboxUtility = inboxUtility;
  }

  /**
   * LocationSettings is only read inside the config callback, where it assigns and saves the geo
   * config before location updates start.
   */
  public static void injectLocationSettings(
      PribeLixImpl instance, LocationSettings locationSettings) {
    instance.locationSettings = locationSettings;
  }

  public static void injectUtils(
      PribeLixImpl instance, Utils utils) {
    instance.utils = utils;
  }

  public static void injectNotificationManager(
      PribeLixImpl instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  /**
   * On API 26 and above, when no channel ID is supplied, the app name from AppDetails becomes the
   * name of the default notification channel.
   */
  public static void injectAppDetails(
      PribeLixImpl instance,
      AppDetails appDetails) {
    instance.appDetails = appDetails;
  }

  public static void injectNotificationSender(
      PribeLixImpl instance,
      NotificationSender notificationSender) {
    // displayFirebaseNotification passes the RemoteMessage to this sender unchanged.
    instance.notificationSender = notificationSender;
  }

  public static void injectNotificationCentre(
      PribeLixImpl instance,
      NotificationCentre notificationCentre) {
    // getNotificationSettings on PribeLixImpl delegates to this centre on every call rather than
    // caching the result.
    instance.notificationCentre = notificationCentre;
  }

  /**
   * The constructor calls enqueueUniquePeriodicWork on this field unconditionally, so it must be
   * non-null before construction reaches that step.
   */
  public static void injectWorkManager(
      PribeLixImpl instance, WorkManager workManager) {
    instance.workManager = workManager;
  }
}
