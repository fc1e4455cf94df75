/*
 * Builds the SDK's object graph from four caller-supplied inputs (the application context, the
 * options, a flag saying whether Google dependencies are present, and the service URLs) and hands
 * the resulting services to SDK entry points such as lifecycle hooks, a receiver, workers, job
 * intent services and the messaging service. Builder collects and null-checks the inputs, and
 * build() refuses to continue until all four are set. The private constructor stores the inputs
 * and runs initialize() once to wire every provider. Providers wrapped in DoubleCheck cache their
 * first instance, so objects such as settings, the HTTP client and the session service are shared
 * across the component, while unwrapped providers and the private get helpers build a new object
 * on each request. Each public inject method fills the given instance through its members injector
 * and then drops the returned reference.
 */
package com.pribelix.android.sdk.dagger;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.WorkManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.pribelix.android.sdk.ActivityLifecycleCallbacks;
import com.pribelix.android.sdk.ActivityLifecycleCallbacks_MembersInjector;
import com.pribelix.android.sdk.NotificationImportanceReceiver;
import com.pribelix.android.sdk.NotificationImportanceReceiver_MembersInjector;
import com.pribelix.android.sdk.OLProcessLifecycleObserver;
import com.pribelix.android.sdk.OLProcessLifecycleObserver_MembersInjector;
import com.pribelix.android.sdk.Options;
import com.pribelix.android.sdk.PribeLixImpl;
import com.pribelix.android.sdk.PribeLixImpl_MembersInjector;
import com.pribelix.android.sdk.inbox.InboxUtility;
import com.pribelix.android.sdk.inbox.InboxUtility_Factory;
import com.pribelix.android.sdk.internal.AppDetails;
import com.pribelix.android.sdk.internal.AppDetails_Factory;
import com.pribelix.android.sdk.internal.PlatformDetails;
import com.pribelix.android.sdk.internal.PlatformDetails_Factory;
import com.pribelix.android.sdk.internal.Utils;
import com.pribelix.android.sdk.internal.Utils_Factory;
import com.pribelix.android.sdk.internal.config.ConfigService;
import com.pribelix.android.sdk.internal.config.ConfigService_Factory;
import com.pribelix.android.sdk.internal.content.inbox.InboxInfo;
import com.pribelix.android.sdk.internal.content.inbox.InboxInfo_Factory;
import com.pribelix.android.sdk.internal.content.inbox.InboxService;
import com.pribelix.android.sdk.internal.content.inbox.InboxService_Factory;
import com.pribelix.android.sdk.internal.content.interstitial.InterstitialService;
import com.pribelix.android.sdk.internal.content.interstitial.InterstitialService_Factory;
import com.pribelix.android.sdk.internal.intentservice.GeoRegistrationJobIntentService;
import com.pribelix.android.sdk.internal.intentservice.GeoRegistrationJobIntentService_MembersInjector;
import com.pribelix.android.sdk.internal.intentservice.GeofenceRefreshJobIntentService;
import com.pribelix.android.sdk.internal.intentservice.GeofenceRefreshJobIntentService_MembersInjector;
import com.pribelix.android.sdk.internal.intentservice.GeofenceTransitionJobIntentService;
import com.pribelix.android.sdk.internal.intentservice.GeofenceTransitionJobIntentService_MembersInjector;
import com.pribelix.android.sdk.internal.jobs.DeviceRegistrationWorker;
import com.pribelix.android.sdk.internal.jobs.DeviceRegistrationWorker_MembersInjector;
import com.pribelix.android.sdk.internal.jobs.LocalNotificationWorker;
import com.pribelix.android.sdk.internal.jobs.LocalNotificationWorker_MembersInjector;
import com.pribelix.android.sdk.internal.location.geo.GeoMode2Service;
import com.pribelix.android.sdk.internal.location.geo.GeoMode2ServiceImpl;
import com.pribelix.android.sdk.internal.location.geo.GeoMode2ServiceImpl_Factory;
import com.pribelix.android.sdk.internal.location.geo.GeofenceApi;
import com.pribelix.android.sdk.internal.location.geo.GeofenceApi_Factory;
import com.pribelix.android.sdk.internal.location.geo.GeofenceRequester;
import com.pribelix.android.sdk.internal.location.geo.GeofenceRequester_Factory;
import com.pribelix.android.sdk.internal.location.geo.GeofenceTransitionState;
import com.pribelix.android.sdk.internal.location.geo.GeofenceTransitionState_Factory;
import com.pribelix.android.sdk.internal.location.geo.LocationMonitor;
import com.pribelix.android.sdk.internal.location.geo.LocationMonitor_Factory;
import com.pribelix.android.sdk.internal.location.geo.LocationSettings;
import com.pribelix.android.sdk.internal.location.geo.LocationSettings_Factory;
import com.pribelix.android.sdk.internal.location.geo.SignificantLocation;
import com.pribelix.android.sdk.internal.location.geo.SignificantLocation_Factory;
import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.HttpClient_Factory;
import com.pribelix.android.sdk.internal.network.PribeLixUrls;
import com.pribelix.android.sdk.internal.network.PayloadBuilder;
import com.pribelix.android.sdk.internal.network.PayloadBuilder_Factory;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.network.UrlBuilder_Factory;
import com.pribelix.android.sdk.internal.notification.NotificationCentre;
import com.pribelix.android.sdk.internal.notification.NotificationCentre25AndBelow;
import com.pribelix.android.sdk.internal.notification.NotificationCentre25AndBelow_Factory;
import com.pribelix.android.sdk.internal.notification.NotificationCentre26AndAbove;
import com.pribelix.android.sdk.internal.notification.NotificationCentre26AndAbove_Factory;
import com.pribelix.android.sdk.internal.notification.NotificationCentreChannelGroupHelper;
import com.pribelix.android.sdk.internal.notification.NotificationCentreChannelGroupHelper26To27_Factory;
import com.pribelix.android.sdk.internal.notification.NotificationCentreChannelGroupHelper28AndAbove;
import com.pribelix.android.sdk.internal.notification.NotificationCentreChannelGroupHelper28AndAbove_Factory;
import com.pribelix.android.sdk.internal.notification.NotificationSender;
import com.pribelix.android.sdk.internal.notification.NotificationSender_Factory;
import com.pribelix.android.sdk.internal.notification.RemoteNotificationService;
import com.pribelix.android.sdk.internal.notification.RemoteNotificationService_Factory;
import com.pribelix.android.sdk.internal.notification.local.LocalNotificationService;
import com.pribelix.android.sdk.internal.notification.remote.OLFirebaseMessagingService;
import com.pribelix.android.sdk.internal.notification.remote.OLFirebaseMessagingService_MembersInjector;
import com.pribelix.android.sdk.internal.settings.Settings;
import com.pribelix.android.sdk.internal.settings.Settings_Factory;
import com.pribelix.android.sdk.internal.tracking.event.EventService;
import com.pribelix.android.sdk.internal.tracking.event.EventService_Factory;
import com.pribelix.android.sdk.internal.tracking.session.SessionService;
import com.pribelix.android.sdk.internal.tracking.session.SessionService_Factory;
import com.pribelix.android.sdk.internal.tracking.tag.TagService;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Instances can only come from builder(), because the constructor is private.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every provider field is assigned exactly once in initialize() and never reassigned. The
   * factories created there hold references to these provider objects, so together the fields form
   * a fixed wiring graph for the component's lifetime.
   */
  private Provider<Context> applicationContextProvider;

  private Provider<Boolean> hasGoogleDependenciesProvider;

  private Provider<PribeLixUrls> pribeLixUrlsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Settings> settingsProvider;

  private Provider<HttpClient> httpClientProvider;

  private Provider<AppDetails> appDetailsProvider;

  private Provider<PlatformDetails> platformDetailsProvider;

  private Provider<PayloadBuilder> payloadBuilderProvider;

  private Provider<UrlBuilder> urlBuilderProvider;

  private Provider<InterstitialService> interstitialServiceProvider;

  private Provider<GeofenceTransitionState> geofenceTransitionStateProvider;

  private Provider<LocationSettings> locationSettingsProvider;

  private Provider<FusedLocationProviderClient> provideFusedLocationProviderClientProvider;

  private Provider<SignificantLocation> significantLocationProvider;

  private Provider<LocationMonitor> locationMonitorProvider;

  private Provider<ConfigService> configServiceProvider;

  private Provider<GeofenceRequester> geofenceRequesterProvider;

  private Provider<GeofenceApi> geofenceApiProvider;

  private Provider<NotificationManager> provideNotificationManagerProvider;

  private Provider<Options> optionsProvider;

  private Provider<NotificationSender> notificationSenderProvider;

  private Provider<GeoMode2ServiceImpl> geoMode2ServiceImplProvider;

  private Provider<NotificationManagerCompat> provideNotificationManagerCompatProvider;

  private Provider<NotificationCentre25AndBelow> notificationCentre25AndBelowProvider;

  private Provider<NotificationCentreChannelGroupHelper28AndAbove>
      notificationCentreChannelGroupHelper28AndAboveProvider;

  private Provider<NotificationCentreChannelGroupHelper>
      provideNotificationCentreChannelGroupHelperProvider;

  private Provider<NotificationCentre26AndAbove> notificationCentre26AndAboveProvider;

  private Provider<NotificationCentre> provideNotificationCentreProvider;

  private Provider<RemoteNotificationService> remoteNotificationServiceProvider;

  private Provider<InboxInfo> inboxInfoProvider;

  private Provider<InboxService> inboxServiceProvider;

  private Provider<EventService> eventServiceProvider;

  private Provider<InboxUtility> inboxUtilityProvider;

  private Provider<SessionService> sessionServiceProvider;

  /**
   * The raw inputs are kept beside their InstanceFactory providers so the private get helpers can
   * construct objects directly. Both routes hand out the same input objects.
   */
  private final Boolean hasGoogleDependencies;

  private final PribeLixUrls pribeLixUrls;

  private final Context applicationContext;

  private final Options options;

  private DaggerAppComponent(
      Context applicationContext,
      Options options,
      Boolean hasGoogleDependencies,
      PribeLixUrls pribeLixUrls) {
    this.hasGoogleDependencies = hasGoogleDependencies;
    this.pribeLixUrls = pribeLixUrls;
    this.applicationContext = applicationContext;
    this.options = options;
    // initialize() runs before the constructor returns, and the constructor is reached only from
    // build(). As a result, every provider field is set before any inject method can read it.
    initialize(applicationContext, options, hasGoogleDependencies, pribeLixUrls);
  }

  /**
   * Returns a new Builder on each call, so separate components never share input state or caches.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      Context applicationContext,
      Options options,
      Boolean hasGoogleDependencies,
      PribeLixUrls pribeLixUrls) {

    // An InstanceFactory returns the exact object it was given on every get(), so the inputs
    // behave as component-wide singletons.
    this.applicationContextProvider = InstanceFactory.create(applicationContext);
    this.hasGoogleDependenciesProvider = InstanceFactory.create(hasGoogleDependencies);
    this.pribeLixUrlsProvider = InstanceFactory.create(pribeLixUrls);
    // DoubleCheck.provider creates the wrapped object on the first get() and returns that same
    // object afterwards, guarding creation with double-checked locking. One OkHttpClient therefore
    // backs the cached HttpClient.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create());
    // The assignments follow dependency order. Each factory captures the provider fields passed to
    // it at the moment it is created, so moving a line above a provider it uses would give that
    // factory a null provider.
    this.settingsProvider =
        DoubleCheck.provider(Settings_Factory.create(applicationContextProvider));
    this.httpClientProvider =
        DoubleCheck.provider(HttpClient_Factory.create(provideOkHttpClientProvider));
    this.appDetailsProvider =
        DoubleCheck.provider(AppDetails_Factory.create(applicationContextProvider));
    this.platformDetailsProvider =
        DoubleCheck.provider(PlatformDetails_Factory.create(applicationContextProvider));
    // PayloadBuilder and UrlBuilder are not cached, so each get() yields a new builder. The
    // settings, platform details and app details they receive are still the shared cached
    // instances.
    this.payloadBuilderProvider =
        PayloadBuilder_Factory.create(
            settingsProvider, platformDetailsProvider, appDetailsProvider);
    this.urlBuilderProvider = UrlBuilder_Factory.create(pribeLixUrlsProvider);
    // InterstitialService is cached, so it keeps whatever payload and URL builders were produced
    // when it was first created.
    this.interstitialServiceProvider =
        DoubleCheck.provider(
            InterstitialService_Factory.create(
                settingsProvider,
                httpClientProvider,
                payloadBuilderProvider,
                urlBuilderProvider));
    // GeofenceTransitionState is cached and is also passed to LocationSettings and
    // LocationMonitor, so all of them see the same state object.
    this.geofenceTransitionStateProvider =
        DoubleCheck.provider(GeofenceTransitionState_Factory.create(applicationContextProvider));
    this.locationSettingsProvider =
        DoubleCheck.provider(
            LocationSettings_Factory.create(
                applicationContextProvider, geofenceTransitionStateProvider));
    // This provider is unscoped, so every get() goes back to the module with the flag and the
    // context. The only consumer wired here is the cached SignificantLocation.
    this.provideFusedLocationProviderClientProvider =
        GoogleLocationServicesModule_ProvideFusedLocationProviderClientFactory.create(
            hasGoogleDependenciesProvider, applicationContextProvider);
    this.significantLocationProvider =
        DoubleCheck.provider(
            SignificantLocation_Factory.create(
                applicationContextProvider,
                locationSettingsProvider,
                Utils_Factory.create(),
                provideFusedLocationProviderClientProvider));
    // Utils is never cached. Every consumer of Utils_Factory, and every `new Utils()` below, gets
    // its own instance.
    this.geofenceRequesterProvider =
        GeofenceRequester_Factory.create(
            applicationContextProvider, Utils_Factory.create());
    // LocationMonitor is unscoped, so each GeofenceApi or GeoMode2ServiceImpl built gets its own
    // monitor. The location settings, transition state and significant location beneath it are
    // still the shared ones.
    this.locationMonitorProvider =
        LocationMonitor_Factory.create(
            locationSettingsProvider,
            geofenceTransitionStateProvider,
            significantLocationProvider,
            geofenceRequesterProvider);
    // ConfigService is cached, so GeofenceApi, InboxUtility and PribeLixImpl all receive the same
    // instance.
    this.configServiceProvider =
        DoubleCheck.provider(
            ConfigService_Factory.create(
                applicationContextProvider,
                settingsProvider,
                httpClientProvider,
                urlBuilderProvider));
    this.geofenceApiProvider =
        GeofenceApi_Factory.create(
            settingsProvider,
            httpClientProvider,
            locationSettingsProvider,
            locationMonitorProvider,
            configServiceProvider,
            urlBuilderProvider);
    // Unscoped: each get() asks the module again for a NotificationManager from the context.
    this.provideNotificationManagerProvider =
        AppModule_ProvideNotificationManagerFactory.create(applicationContextProvider);
    // The options provider only has to exist before the NotificationSender factory below captures
    // it. That is why it sits here rather than beside the other inputs.
    this.optionsProvider = InstanceFactory.create(options);
    this.notificationSenderProvider =
        NotificationSender_Factory.create(
            applicationContextProvider,
            settingsProvider,
            httpClientProvider,
            provideNotificationManagerProvider,
            Utils_Factory.create(),
            optionsProvider,
            appDetailsProvider);
    // GeoMode2ServiceImpl is unscoped. Caching is decided per call in getGeoMode2Service(), which
    // wraps this provider in a new Lazy each time.
    this.geoMode2ServiceImplProvider =
        GeoMode2ServiceImpl_Factory.create(
            locationSettingsProvider,
            settingsProvider,
            httpClientProvider,
            locationMonitorProvider,
            geofenceApiProvider,
            notificationSenderProvider,
            urlBuilderProvider,
            payloadBuilderProvider);
    // One NotificationManagerCompat provider feeds both notification centre variants and the
    // 28-and-above group helper.
    this.provideNotificationManagerCompatProvider =
        AppModule_ProvideNotificationManagerCompatFactory.create(applicationContextProvider);
    this.notificationCentre25AndBelowProvider =
        NotificationCentre25AndBelow_Factory.create(
            provideNotificationManagerCompatProvider, settingsProvider);
    this.notificationCentreChannelGroupHelper28AndAboveProvider =
        NotificationCentreChannelGroupHelper28AndAbove_Factory.create(
            provideNotificationManagerCompatProvider,
            provideNotificationManagerCompatProvider);
    // The module receives both the 26-to-27 and the 28-and-above helper factories, and picks which
    // helper to return inside its own method.
    this.provideNotificationCentreChannelGroupHelperProvider =
        AppModule_ProvideNotificationCentreChannelGroupHelperFactory.create(
            NotificationCentreChannelGroupHelper26To27_Factory.create(),
            notificationCentreChannelGroupHelper28AndAboveProvider);
    this.notificationCentre26AndAboveProvider =
        NotificationCentre26AndAbove_Factory.create(
            provideNotificationManagerCompatProvider,
            settingsProvider,
            provideNotificationCentreChannelGroupHelperProvider);
    // The same two-candidate pattern applies to the notification centre. Within initialize() this
    // provider feeds only the RemoteNotificationService wired into SessionService; the inject
    // paths use getNotificationCentre() instead.
    this.provideNotificationCentreProvider =
        AppModule_ProvideNotificationCentreFactory.create(
            notificationCentre25AndBelowProvider,
            notificationCentre26AndAboveProvider);
    // Unscoped, and consumed here only by SessionService. The instance SessionService holds is
    // therefore a different object from the RemoteNotificationService that
    // getRemoteNotificationService() creates with `new` for each injection.
    this.remoteNotificationServiceProvider =
        RemoteNotificationService_Factory.create(
            settingsProvider,
            httpClientProvider,
            urlBuilderProvider,
            payloadBuilderProvider,
            provideNotificationCentreProvider);
    // SessionService is cached. Its first get() builds it together with one
    // RemoteNotificationService and one interstitial service from the providers above.
    this.sessionServiceProvider =
        DoubleCheck.provider(
            SessionService_Factory.create(
                applicationContextProvider,
                settingsProvider,
                httpClientProvider,
                interstitialServiceProvider,
                payloadBuilderProvider,
                remoteNotificationServiceProvider,
                urlBuilderProvider));
    // InboxInfo, InboxService and EventService are unscoped, and their only consumer in this graph
    // is the cached InboxUtility. They are therefore built when InboxUtility is first requested.
    this.inboxInfoProvider =
        InboxInfo_Factory.create(applicationContextProvider, settingsProvider);
    this.inboxServiceProvider =
        InboxService_Factory.create(
            httpClientProvider, payloadBuilderProvider, settingsProvider, urlBuilderProvider);
    this.eventServiceProvider =
        EventService_Factory.create(
            settingsProvider, httpClientProvider, payloadBuilderProvider, urlBuilderProvider);
    this.inboxUtilityProvider =
        DoubleCheck.provider(
            InboxUtility_Factory.create(
                applicationContextProvider,
                inboxInfoProvider,
                settingsProvider,
                inboxServiceProvider,
                configServiceProvider,
                eventServiceProvider));
  }

  /**
   * Passes the raw Google flag plus a new Lazy around the impl provider. A Lazy builds its value
   * at most once, and only when get() is called on it, so the impl and its geofence and
   * notification chain are created only if the module calls get(). Because each call makes a new
   * Lazy, two injections can end up with two separate impls.
   */
  private GeoMode2Service getGeoMode2Service() {
    return AppModule.provideGeoMode2Service(
        hasGoogleDependencies, DoubleCheck.lazy(geoMode2ServiceImplProvider));
  }

  /**
   * Each centre variant is wrapped in its own Lazy. Only the variant whose get() the module calls
   * is constructed, and a new centre is resolved on every call.
   */
  private NotificationCentre getNotificationCentre() {
    return AppModule_ProvideNotificationCentreFactory.provideNotificationCentre(
        DoubleCheck.lazy(notificationCentre25AndBelowProvider),
        DoubleCheck.lazy(notificationCentre26AndAboveProvider));
  }

  /**
   * Returns a new object on every call, built on fresh URL and payload builders and a freshly
   * resolved notification centre, but on the shared settings and HTTP client.
   */
  private RemoteNotificationService getRemoteNotificationService() {
    return new RemoteNotificationService(
        settingsProvider.get(),
        httpClientProvider.get(),
        getUrlBuilder(),
        getPayloadBuilder(),
        getNotificationCentre());
  }

  /**
   * Returns a new object on every call. WorkManager and NotificationManager are obtained through
   * their modules from the stored application context.
   */
  private LocalNotificationService getLocalNotificationService() {
    return new LocalNotificationService(
        settingsProvider.get(),
        httpClientProvider.get(),
        getWorkManager(),
        getNotificationManager(),
        getUrlBuilder());
  }

  /**
   * Always returns a new EventService. It is therefore separate from the EventService held inside
   * the cached InboxUtility.
   */
  private EventService getEventService() {
    return new EventService(
        settingsProvider.get(),
        httpClientProvider.get(),
        getPayloadBuilder(),
        getUrlBuilder());
  }

  /**
   * TagService has no provider in initialize(), so this helper is the only place it is built. A
   * new one is made per call.
   */
  private TagService getTagService() {
    return new TagService(
        settingsProvider.get(),
        httpClientProvider.get(),
        getUrlBuilder(),
        getPayloadBuilder());
  }

  /**
   * Mirrors the wiring of notificationSenderProvider, but reads the stored context and options
   * directly and supplies a new Utils. Each call returns a new sender.
   */
  private NotificationSender getNotificationSender() {
    return new NotificationSender(
        applicationContext,
        settingsProvider.get(),
        httpClientProvider.get(),
        getNotificationManager(),
        new Utils(),
        options,
        appDetailsProvider.get());
  }

  /**
   * Resolved through the module on each call from the stored application context.
   */
  private NotificationManager getNotificationManager() {
    return AppModule.provideNotificationManager(applicationContext);
  }

  /**
   * A new builder per call, over the cached settings, platform details and app details.
   */
  private PayloadBuilder getPayloadBuilder() {
    return new PayloadBuilder(
        settingsProvider.get(), platformDetailsProvider.get(), appDetailsProvider.get());
  }

  /**
   * A new builder per call, always over the same stored URLs object.
   */
  private UrlBuilder getUrlBuilder() {
    return new UrlBuilder(pribeLixUrls);
  }

  /**
   * Resolved through the WorkManager module from the stored application context on each call.
   */
  private WorkManager getWorkManager() {
    return WorkManagerModule_ProvideWorkManagerFactory.provideWorkManager(applicationContext);
  }

  private ActivityLifecycleCallbacks injectActivityLifecycleCallbacks(
      ActivityLifecycleCallbacks instance) {
    // The only field set is settings, which is the cached component-wide instance.
    ActivityLifecycleCallbacks_MembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  /**
   * Like every public inject method, this delegates to a private helper and ignores the instance
   * the helper returns.
   */
  @Override
  public void inject(ActivityLifecycleCallbacks activityLifecycleCallbacks) {
    injectActivityLifecycleCallbacks(activityLifecycleCallbacks);
  }

  @Override
  public void inject(NotificationImportanceReceiver responseReceiverService) {
    injectNotificationImportanceReceiver(responseReceiverService);
  }

  private NotificationImportanceReceiver injectNotificationImportanceReceiver(
      NotificationImportanceReceiver instance) {
    // Each injection receives a newly built RemoteNotificationService and a freshly resolved
    // WorkManager.
    NotificationImportanceReceiver_MembersInjector.injectRemoteNotificationService(
        instance, getRemoteNotificationService());
    NotificationImportanceReceiver_MembersInjector.injectWorkManager(
        instance,
        getWorkManager());
    return instance;
  }

  @Override
  public void inject(OLProcessLifecycleObserver olProcessLifecycleObserver) {
    injectOLProcessLifecycleObserver(olProcessLifecycleObserver);
  }

  /**
   * The session service is the component-wide singleton, so it is the same object PribeLixImpl
   * receives.
   */
  private OLProcessLifecycleObserver injectOLProcessLifecycleObserver(
      OLProcessLifecycleObserver instance) {
    OLProcessLifecycleObserver_MembersInjector.injectSessionService(
        instance, sessionServiceProvider.get());
    // Unlike the session service, the remote notification service is newly built for each
    // injection.
    OLProcessLifecycleObserver_MembersInjector.injectRemoteNotificationService(
        instance, getRemoteNotificationService());
    return instance;
  }

  @Override
  public void inject(PribeLixImpl pribeLixImpl) {
    injectPribeLixImpl(pribeLixImpl);
  }

  /**
   * The setters run in order, and each argument is built or fetched at call time. The first get()
   * on an uncached branch, such as interstitialServiceProvider, creates the shared settings, HTTP
   * client and details it depends on. Interstitial, session, config, settings, inbox utility,
   * location settings and app details are cached singletons; every other value is a new object.
   */
  private PribeLixImpl injectPribeLixImpl(PribeLixImpl instance) {
    PribeLixImpl_MembersInjector.injectInterstitialService(
        instance, interstitialServiceProvider.get());
    // If the module calls get() on the Lazy, this also builds an impl chain containing its own
    // NotificationSender, which is distinct from the sender injected further down.
    PribeLixImpl_MembersInjector.injectGeoMode2Service(instance, getGeoMode2Service());
    PribeLixImpl_MembersInjector.injectSessionService(instance, sessionServiceProvider.get());
    PribeLixImpl_MembersInjector.injectRemoteNotificationService(
        instance, getRemoteNotificationService());
    PribeLixImpl_MembersInjector.injectLocalNotificationService(
        instance, getLocalNotificationService());
    PribeLixImpl_MembersInjector.injectTagService(instance, getTagService());
    // A new EventService that is not the one InboxUtility uses.
    PribeLixImpl_MembersInjector.injectEventService(instance, getEventService());
    PribeLixImpl_MembersInjector.injectConfigService(instance, configServiceProvider.get());
    PribeLixImpl_MembersInjector.injectSettings(instance, settingsProvider.get());
    PribeLixImpl_MembersInjector.injectInboxUtility(instance, inboxUtilityProvider.get());
    PribeLixImpl_MembersInjector.injectLocationSettings(
        instance, locationSettingsProvider.get());
    // A new Utils that is not shared with any other consumer.
    PribeLixImpl_MembersInjector.injectUtils(instance, new Utils());
    PribeLixImpl_MembersInjector.injectNotificationManager(
        instance,
        getNotificationManager());
    PribeLixImpl_MembersInjector.injectAppDetails(instance, appDetailsProvider.get());
    PribeLixImpl_MembersInjector.injectNotificationSender(instance, getNotificationSender());
    PribeLixImpl_MembersInjector.injectNotificationCentre(
        instance,
        getNotificationCentre());
    PribeLixImpl_MembersInjector.injectWorkManager(
        instance,
        getWorkManager());
    return instance;
  }

  @Override
  public void inject(GeoRegistrationJobIntentService geoRegistrationJobIntentService) {
    injectGeoRegistrationJobIntentService(geoRegistrationJobIntentService);
  }

  private GeoRegistrationJobIntentService injectGeoRegistrationJobIntentService(
      GeoRegistrationJobIntentService instance) {
    // Each of the three job intent services gets a GeoMode2Service resolved through a new Lazy.
    // Injecting several of them can therefore build several impls.
    GeoRegistrationJobIntentService_MembersInjector.injectGeoMode2Service(
        instance, getGeoMode2Service());
    return instance;
  }

  @Override
  public void inject(GeofenceRefreshJobIntentService geofenceRefreshJobIntentService) {
    injectGeofenceRefreshJobIntentService(geofenceRefreshJobIntentService);
  }

  private GeofenceRefreshJobIntentService injectGeofenceRefreshJobIntentService(
      GeofenceRefreshJobIntentService instance) {
    // Resolved the same way as for registration: a new Lazy per injection.
    GeofenceRefreshJobIntentService_MembersInjector.injectGeoMode2Service(
        instance, getGeoMode2Service());
    return instance;
  }

  @Override
  public void inject(GeofenceTransitionJobIntentService geofenceTransitionJobIntentService) {
    injectGeofenceTransitionJobIntentService(geofenceTransitionJobIntentService);
  }

  private GeofenceTransitionJobIntentService injectGeofenceTransitionJobIntentService(
      GeofenceTransitionJobIntentService instance) {
    // Resolved the same way as the other job intent services.
    GeofenceTransitionJobIntentService_MembersInjector.injectGeoMode2Service(
        instance, getGeoMode2Service());
    return instance;
  }

  @Override
  public void inject(DeviceRegistrationWorker deviceRegistrationWorker) {
    injectDeviceRegistrationWorker(deviceRegistrationWorker);
  }

  private DeviceRegistrationWorker injectDeviceRegistrationWorker(
      DeviceRegistrationWorker instance) {
    // A new RemoteNotificationService per worker injection, not the one inside SessionService.
    DeviceRegistrationWorker_MembersInjector.injectRemoteNotificationService(
        instance, getRemoteNotificationService());
    return instance;
  }

  @Override
  public void inject(LocalNotificationWorker localNotificationWorker) {
    injectLocalNotificationWorker(localNotificationWorker);
  }

  private LocalNotificationWorker injectLocalNotificationWorker(
      LocalNotificationWorker instance) {
    // Each injection gets a new local notification service and a new NotificationSender.
    LocalNotificationWorker_MembersInjector.injectLocalNotificationService(
        instance, getLocalNotificationService());
    LocalNotificationWorker_MembersInjector.injectNotificationSender(
        instance, getNotificationSender());
    return instance;
  }

  @Override
  public void inject(OLFirebaseMessagingService olFirebaseMessagingService) {
    injectOLFirebaseMessagingService(olFirebaseMessagingService);
  }

  private OLFirebaseMessagingService injectOLFirebaseMessagingService(
      OLFirebaseMessagingService instance) {
    // Each injection gets a new RemoteNotificationService and a new NotificationSender.
    OLFirebaseMessagingService_MembersInjector.injectRemoteNotificationService(
        instance, getRemoteNotificationService());
    OLFirebaseMessagingService_MembersInjector.injectNotificationSender(
        instance, getNotificationSender());
    return instance;
  }

  /**
   * Collects the four inputs. Setters may be called in any order and return this for chaining, and
   * calling a setter again replaces the earlier value.
   */
  private static final class Builder implements AppComponent.Builder {
    private Context applicationContext;

    private Options options;

    private Boolean hasGoogleDependencies;

    private PribeLixUrls pribeLixUrls;

    private Builder() {}

    @Override
    public Builder applicationContext(Context applicationContext) {
      // Preconditions.checkNotNull throws NullPointerException at once for a null argument. So
      // passing null fails here, while never calling the setter fails later in build().
      this.applicationContext = Preconditions.checkNotNull(applicationContext);
      return this;
    }

    @Override
    public Builder options(Options options) {
      this.options = Preconditions.checkNotNull(options);
      return this;
    }

    @Override
    public Builder hasGoogleDependencies(Boolean hasGoogleDependencies) {
      // The boxed Boolean lets null mean the value was never set, which build() checks.
      this.hasGoogleDependencies = Preconditions.checkNotNull(hasGoogleDependencies);
      return this;
    }

    @Override
    public Builder pribeLixUrls(PribeLixUrls pribeLixUrls) {
      this.pribeLixUrls = Preconditions.checkNotNull(pribeLixUrls);
      return this;
    }

    @Override
    public AppComponent build() {
      // The checks run in a fixed order, and only the first missing input is reported. For
      // example, with only the context set, the message is "com.pribelix.android.sdk.Options must
      // be set". A missing flag is reported as "java.lang.Boolean must be set".
      if (applicationContext == null) {
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
      }
      if (options == null) {
        throw new IllegalStateException(Options.class.getCanonicalName() + " must be set");
      }
      if (hasGoogleDependencies == null) {
        throw new IllegalStateException(Boolean.class.getCanonicalName() + " must be set");
      }
      if (pribeLixUrls == null) {
        throw new IllegalStateException(PribeLixUrls.class.getCanonicalName() + " must be set");
      }
      // build() does not clear the builder. Calling it again yields a new component with its own
      // DoubleCheck caches, so cached singletons are per component, not per process.
      return new DaggerAppComponent(
          applicationContext, options, hasGoogleDependencies, pribeLixUrls);
    }
  }
}
