/*
 * Builds every collaborator of the Locpush SDK once, at construction, and exposes them through the
 * LocpushPlatformTools facade. Most public methods forward to one collaborator and return this, so
 * calls can be chained: UuidManager handles identity, association and registration, EventTracker
 * handles analytics, MessageFactory and MessageRouter handle messages, and PreferencesRepository
 * holds settings. A single MemoryRepository is shared by the inbox, banner and routing code, and
 * it also stores the jwt token and the last clicked notification. Call start after construction,
 * because it checks for the properties asset, schedules event uploads and retries a stored
 * credential association.
 */
package com.landevan.locpush

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.landevan.locpush.model.Event
import com.landevan.locpush.model.response.InboxMessage
import com.landevan.locpush.model.response.LocpushResult
import com.google.gson.Gson
import java.util.concurrent.Executors

internal class LocpushPlatformToolsImpl(context: Context, override var jwtExpired: MutableLiveData<String?>) : LocpushPlatformTools {

    private val logTag = "Locpush"
    /**
     * Holds a suspending supplier of a jwt token, set through provideJwToken; null means none was
     * provided.
     */
    internal var jwtProvider: (suspend () -> String)? = null
    /**
     * Shared with InboxCenterImpl, MessageRouter and BannersCenterImpl, so delegation state and
     * pending messages set here are seen by all of them.
     */
    private val delegatedActionStore: MemoryRepository
    private val assetsRepository: AssetsPropertiesRepository
    private val versionInfo: AppInfoProvider
    private val preferencesRepository: PreferencesRepository
    private val actionFactory: ActionFactory
    private val coreManager: UuidManager
    private val eventTracker: EventTracker
    override val inboxCenter: InboxCenter
    private val notificationHandler: CampaignStateHandler
    private val messageFactory: MessageFactory
    private val messageDisplayer: MessageRouter
    private val messageHandler: MessageReceiveHandler
    override val bannersCenter: BannersCenter

    /**
     * Each val must be assigned before it is passed to a later constructor, so reordering these
     * steps would break the build or pass an unassigned field.
     */
    init {

        delegatedActionStore = MemoryRepository()
        // executor goes to both NetworkModule and EventTracker, so any work they submit to it runs
        // on the same single thread; secure is given only to NetworkModule.
        val executor = Executors.newSingleThreadScheduledExecutor()
        val secure = Executors.newSingleThreadScheduledExecutor()
        val deviceStorage = ForegroundTracker(context)
        val configRepository = DeviceInfo(context)
        val gson = Gson()
        assetsRepository = AssetsPropertiesRepository(context, gson)
        // The base URL comes from the properties asset, which is why AssetsPropertiesRepository is
        // created before the network layer.
        val networkModule = NetworkModule(executor, secure, assetsRepository.baseUrl2, configRepository.userAgent, context)
        val remoteRepository = RemoteRepository(networkModule.api())
        val remoteRepositorySecure = RemoteRepositorySecure(networkModule.secureApi())
        versionInfo = AppInfoProvider(context)
        preferencesRepository = PreferencesRepository(context)
        val requestFactory = RequestFactory(preferencesRepository, assetsRepository, configRepository, versionInfo)
        val eventDatabaseHelper = EventDatabaseHelper(context)
        actionFactory = ActionFactory(context)
        val notificationFactory = NotificationFactory(context, preferencesRepository)
        val messageStore = StreamFileWriter(context)
        val repository = InboxApiClient(remoteRepository, remoteRepositorySecure, requestFactory, eventDatabaseHelper)
        coreManager = UuidManager(repository, deviceStorage, preferencesRepository, configRepository, versionInfo)
        val scheduler = SchedulerFactory(context, configRepository).create()
        // EventTracker takes coreManager, so UuidManager has to be constructed first.
        eventTracker = EventTracker(executor, deviceStorage, requestFactory, preferencesRepository, repository, eventDatabaseHelper, scheduler, coreManager, assetsRepository, configRepository, versionInfo)
        inboxCenter = InboxCenterImpl(actionFactory, repository, preferencesRepository, assetsRepository, delegatedActionStore)
        notificationHandler = CampaignStateHandler(preferencesRepository, deviceStorage, eventTracker)
        val assetDownloader = AssetDownloader(repository, messageStore)
        val notificationPoster = NotificationPoster(context, notificationFactory, assetDownloader, configRepository)
        // The cast succeeds only because inboxCenter is assigned an InboxCenterImpl above;
        // assigning another InboxCenter implementation there would make this throw
        // ClassCastException.
        messageFactory = MessageFactory(notificationPoster, inboxCenter as InboxCenterImpl, actionFactory)
        val launchAction = LaunchAction(context)
        messageDisplayer = MessageRouter(launchAction, preferencesRepository, deviceStorage, delegatedActionStore)
        messageHandler = MessageReceiveHandler(context, repository)
        bannersCenter = BannersCenterImpl(repository, delegatedActionStore, preferencesRepository, eventTracker, actionFactory)
    }

    override fun provideJwToken(provider: (suspend () -> String)?): LocpushPlatformTools {
        jwtProvider = provider
        return this
    }

    /**
     * The jwt token is kept in the shared store's uuid field, and both clearAssociations overloads
     * reset it to null.
     */
    override var jwToken: String?
        get() = delegatedActionStore.uuid
        set(value) {
            delegatedActionStore.uuid = value
        }

    /**
     * Set by handleNotificationOpen before the campaign handler processes the notification.
     */
    override var lastClickedNotification: Specifications?
        get() = delegatedActionStore.specifications
        set(value) {
            delegatedActionStore.specifications = value
        }

    override val isIdle: Boolean
        get() = preferencesRepository.isIdleClientState

    override fun blockTrackingAnalytics(block: Boolean): LocpushPlatformTools {
        coreManager.setOptOut(block)
        return this
    }

    /**
     * With only the delegate flag given, forceRead and shouldOpenApp both default to true.
     */
    override fun delegateActionOpening(delegate: Boolean): LocpushPlatformTools {
        delegatedActionStore.setState(delegate, true, true)
        return this
    }

    override fun delegateActionOpening(delegate: Boolean, forceRead: Boolean): LocpushPlatformTools {
        delegatedActionStore.setState(delegate, forceRead, true)
        return this
    }

    override fun delegateActionOpening(delegate: Boolean, forceRead: Boolean, shouldOpenApp: Boolean): LocpushPlatformTools {
        delegatedActionStore.setState(delegate, forceRead, shouldOpenApp)
        return this
    }

    override fun getActionOfNotification(payload: Map<String, String>): Int {
        return Specifications(payload).actionType
    }

    override fun getActionOfInboxMessage(inboxMessage: InboxMessage): Action {
        val specifications = Specifications(inboxMessage.data)
        return actionFactory.createAction(specifications)
    }

    override fun getActionTypeOfInboxMessage(inboxMessage: InboxMessage): Int {
        return Specifications(inboxMessage.data).actionType
    }

    override fun getDeeplinkUri(data: Map<String, String>): String {
        val specifications = Specifications(data)
        return specifications.actionData
    }

    /**
     * A delegated action counts as pending whenever the shared store holds a message.
     */
    override fun hasDelegatedAction(): Boolean {
        return delegatedActionStore.message != null
    }

    override fun interceptNotifications(intercept: Boolean): LocpushPlatformTools {
        preferencesRepository.setInterceptNotification(intercept)
        return this
    }

    /**
     * A listener that subscribes after a message is already pending is notified at once, so it
     * does not miss that message; it is then handed to the router, null included.
     */
    override fun subscribeToDelegatedAction(onDelegatedAction: OnDelegatedActionListener?): LocpushPlatformTools {
        if (delegatedActionStore.message != null && onDelegatedAction != null) {
            onDelegatedAction.onDelegateActionChanged()
        }
        messageDisplayer.setOnDelegatedActionListener(onDelegatedAction)
        return this
    }

    override fun triggerDelegatedAction(): LocpushPlatformTools {
        messageDisplayer.readDelegatedMessage()
        return this
    }

    override fun associateUuidWithCredentials(credentials: Credentials, completable: Completable?): LocpushPlatformTools {
        coreManager.associateCredentials(credentials, completable)
        return this
    }

    override suspend fun associateUuidWithCredentialsKt(credentials: Credentials): LocpushResult<Unit> {
        return coreManager.associateUuidWithCredentials(credentials)
    }

    override fun associateUuidWithJwt(jwt: String, completable: Completable): LocpushPlatformTools {
        coreManager.sendPayload(jwt, completable)
        return this
    }

    override suspend fun associateUuidWithJwt(jwt: String): LocpushResult<Unit> {
        return coreManager.associateUuidWithJwt(jwt)
    }

    override fun clearAssociations(completable: Completable): LocpushPlatformTools {
        // Stored credentials and the jwt token are cleared only when the call succeeds; on error
        // both are left as they were and the throwable is passed through unchanged.
        coreManager.sendBatch(object : Completable {
            override fun onComplete() {
                preferencesRepository.storedCredentials = null
                jwToken = null
                completable.onComplete()
            }

            override fun onError(throwable: Throwable) {
                completable.onError(throwable)
            }
        })
        return this
    }

    /**
     * The result is returned unchanged whether or not it succeeds; local credentials and the token
     * are cleared only for Success.
     */
    override suspend fun clearAssociations(): LocpushResult<Unit> {
        return coreManager.clearAssociations().also {
            if (it is LocpushResult.Success) {
                preferencesRepository.storedCredentials = null
                jwToken = null
            }
        }
    }

    /**
     * The current uuid, if one is known, is delivered right away, and the listener is then
     * registered for later changes; when the uuid is null only the registration happens.
     */
    override fun subscribeUuid(onUuidChangeListener: OnUuidChangeListener): LocpushPlatformTools {
        val uuid = coreManager.uuid
        if (uuid != null) {
            onUuidChangeListener.onUuidChanged(uuid)
        }
        coreManager.addUuidListener(onUuidChangeListener)
        return this
    }

    override fun unsubscribeUuid(onUuidChangeListener: OnUuidChangeListener): LocpushPlatformTools {
        coreManager.removeUuidListener(onUuidChangeListener)
        return this
    }

    override fun updateDeviceInfo(params: DeviceInfoParams, callback: Completable?): LocpushPlatformTools {
        coreManager.updateDeviceInfo(params, callback)
        return this
    }

    override suspend fun updateDeviceInfo(params: DeviceInfoParams): LocpushResult<Unit> {
        return coreManager.updateDeviceInfo(params)
    }

    fun notifyJwtExpired(jwt: String): LocpushPlatformTools {
        coreManager.notifyJwtExpired(jwt)
        return this
    }

    override fun subscribeJwtExpired(listener: JwtExpiredListener): LocpushPlatformTools {
        coreManager.setJwtExpiredListener(listener)
        return this
    }

    override fun unSubscribeJwtExpired(): LocpushPlatformTools {
        coreManager.clearJwtListener()
        return this
    }

    fun uploadEvents(): LocpushPlatformTools {
        eventTracker.uploadPendingEvents()
        return this
    }

    override fun versionLibrary(): String? {
        return versionInfo.libraryVersion
    }

    override fun addScreenName(name: String): LocpushPlatformTools {
        eventTracker.trackScreen(name)
        return this
    }

    override fun addTag(key: String, value: String): LocpushPlatformTools {
        eventTracker.trackTag(key, value)
        return this
    }

    override fun addAction(key: String, value: String): LocpushPlatformTools {
        eventTracker.trackAction(key, value)
        return this
    }

    /**
     * Builds the message the same way readMessage does; the two differ only in which router method
     * receives it.
     */
    fun showMessage(specifications: Specifications): LocpushPlatformTools {
        val message = messageFactory.createMessage(specifications)
        messageDisplayer.showMessage(message)
        return this
    }

    fun readMessage(specifications: Specifications): LocpushPlatformTools {
        val message = messageFactory.createMessage(specifications)
        messageDisplayer.readMessage(message)
        return this
    }

    /**
     * Banners always report status 3, so a banner with messageType 5 still reports 3; for any
     * other message, messageType is mapped through eventTracker.mapStatus.
     */
    fun handleEvent(eventType: Event.Type?, campaignId: Int, messageType: Int, spentTime: Long, isBanner: Boolean): LocpushPlatformTools {
        val status = if (!isBanner) eventTracker.mapStatus(messageType) else 3
        eventTracker.trackMessageEvent(eventType, campaignId, status, spentTime)
        return this
    }

    fun handleNotificationOpen(specifications: Specifications): LocpushPlatformTools {
        // Recorded before processing, so lastClickedNotification already holds this notification
        // while CampaignStateHandler runs.
        lastClickedNotification = specifications
        notificationHandler.process(specifications)
        return this
    }

    /**
     * A token equal to the stored one is logged and ignored; calling twice with "abc" registers
     * only once, provided the first registration stored the token.
     */
    override fun updateLocpushToken(token: String): LocpushPlatformTools {
        if (token == preferencesRepository.token) {
            Logger.debug(logTag, "Duplicated token. Locpush will not register.")
            return this
        }
        coreManager.register(token)
        return this
    }

    override fun handleLocpushMessage(payload: Map<String, String>): LocpushPlatformTools {
        val specifications = Specifications(payload)
        messageHandler.dispatch(specifications)
        return this
    }

    override fun setNotificationParams(notificationParams: NotificationParams): LocpushPlatformTools {
        preferencesRepository.smallIcon = notificationParams.smallIcon
        preferencesRepository.largeIcon = notificationParams.largeIcon
        preferencesRepository.color = notificationParams.color
        preferencesRepository.ledColor = notificationParams.ledColor
        return this
    }

    /**
     * A null language leaves the stored language unchanged.
     */
    fun setLanguage(language: String?) {
        language?.let {
            preferencesRepository.locpushLanguage = it
        }
    }

    override val language: String
        get() = preferencesRepository.locpushLanguage

    /**
     * Fails fast with a RuntimeException when the properties file is absent, before any upload is
     * scheduled.
     */
    override fun start() {
        if (!assetsRepository.hasPropertiesFile()) {
            throw RuntimeException("locpush_properties.json must be provided.")
        }
        eventTracker.scheduleUploads()
        // Stored credentials are kept as a JSON string; they are parsed with Gson and association
        // is retried with no completion callback.
        val creds = preferencesRepository.storedCredentials
        if (creds != null) {
            Logger.debug(logTag, "Retrying to associate!")
            val credentials = Gson().fromJson(creds, Credentials::class.java)
            coreManager.associateCredentials(credentials, null)
        }
    }
}
