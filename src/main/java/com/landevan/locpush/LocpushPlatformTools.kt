package com.landevan.locpush

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.landevan.locpush.model.response.InboxMessage
import com.landevan.locpush.model.response.LocpushResult

/**
 * Public entry point; most setters return this interface for chaining. LocpushActivity casts the
 * instance from Locpush.with to LocpushPlatformToolsImpl, so that class must stay what
 * Locpush.with returns.
 */
interface LocpushPlatformTools {

    /**
     * Method check is possible to send request to the Locpush server
     * @see LocpushPlatformTools.updateLocpushToken
     * @see LocpushPlatformTools.lastClickedNotification
     * @return return `true` if is possible to send request data
     */
    val isIdle: Boolean

    /**
     * Block or unblock sending data tracking for Analytics
     * @param block `true` for block Analytics or `false` for unblock
     * @see LocpushPlatformTools.addAction
     * @see LocpushPlatformTools.addTag
     * @see LocpushPlatformTools.addScreenName
     */
    fun blockTrackingAnalytics(block: Boolean): LocpushPlatformTools

    /**
     * It is used for scheduling an update of Locpush service by saving a new token
     * @param token device token of new Locpush token update
     */
    fun updateLocpushToken(token: String): LocpushPlatformTools

    /**
     * Set locpush Secure Auth JWT
     *
     * @param provider supplies the JWT which is used as a identity of secure Inbox messages
     */
    fun provideJwToken(provider: (suspend () -> String)?): LocpushPlatformTools

    /**
     * Handle received messages from Locpush services
     *
     * @param [payload] Collection of pairs where key is always Locpush message key
     * @see LocpushPlatformTools.getDeeplinkUri
     */
    fun handleLocpushMessage(payload: Map<String, String>): LocpushPlatformTools

    /**
     * It is used for scheduling an update of banner campaign from Locpush service
     */
    val bannersCenter: BannersCenter

    /**
     *  It is used for scheduling an update of inbox campaigns from Locpush service
     */
    val inboxCenter: InboxCenter

    /**
     * Add action value for Analytics.
     *
     * @param key       Tile of action
     * @param value     The target of action (example a specific tapped banner image)
     */
    fun addAction(key: String, value: String): LocpushPlatformTools

    /**
     * Add tag value for Analytics.
     *
     * @param key       Tile of tag
     * @param value     Value of tag
     */
    fun addTag(key: String, value: String): LocpushPlatformTools

    /**
     * Add screen name for Analytics.
     *
     * @param name    Screen name
     */
    fun addScreenName(name: String): LocpushPlatformTools

    /**
     * Delegate opening of notification, allows stopping opening internal and external (for example, webpages)
     * and helps to configure behaviour of application.
     * With these approach, developer can modulate own behaviour and notification will be open by standard way as a fallback
     *
     * @param delegate `true` to delegate opening to the developer or `false` for the stand Locpush
     * @param shouldOpenApp whether the application should be opened
     * @param forceRead whether after delegating notification should be read
     * @see LocpushPlatformTools.OnDelegatedActionListener
     */
    fun delegateActionOpening(
        delegate: Boolean,
        forceRead: Boolean,
        shouldOpenApp: Boolean,
    ): LocpushPlatformTools

    /**
     * Delegate opening of notification, allows stopping opening internal and external (for example, webpages)
     * and helps to configure behaviour of application.
     * With these approach, developer can modulate own behaviour and notification will be open by standard way as a fallback
     *
     * @param delegate `true` to delegate opening to the developer or `false` for the stand Locpush
     * @see LocpushPlatformTools.OnDelegatedActionListener
     */
    fun delegateActionOpening(delegate: Boolean): LocpushPlatformTools

    /**
     * Delegate opening of notification, allows stopping opening internal and external (for example, webpages)
     * and helps to configure behaviour of application.
     * With these approach, developer can modulate own behaviour and notification will be open by standard way as a fallback
     *
     * @param delegate `true` to delegate opening to the developer or `false` for the stand Locpush
     * @param forceRead whether after delegating notification should be read
     * @see LocpushPlatformTools.OnDelegatedActionListener
     */
    fun delegateActionOpening(delegate: Boolean, forceRead: Boolean): LocpushPlatformTools

    /**
     * Methods checks if [delegateActionOpening] return `true`. After checking developer able to trigger delegated call
     * when logic well be ready.
     *
     * @return `true` if delegateActionOpening was called with `true`, false if not.
     */
    fun hasDelegatedAction(): Boolean

    /**
     * Trigger invoking of delegated action to deliver event
     *
     * @return Instance of Locpush singleton for possibility of chain call of different method
     * */
    fun triggerDelegatedAction(): LocpushPlatformTools

    /**
     * Subscribe for action of notification when it was clicked
     *
     * @param onDelegatedAction return `true` action deligated to the developer or `false` to inform developer about action and detected uri and passed parameters
     *
     */
    fun subscribeToDelegatedAction(onDelegatedAction: OnDelegatedActionListener?): LocpushPlatformTools

    /**
     * Subscribe for changes of uuid
     *
     * @param onUuidChangeListener notify when uuid changes
     */
    fun subscribeUuid(onUuidChangeListener: OnUuidChangeListener): LocpushPlatformTools

    /**
     * Unsubscribe listeners
     *
     * @param onUuidChangeListener listener to remove
     */
    fun unsubscribeUuid(onUuidChangeListener: OnUuidChangeListener): LocpushPlatformTools

    /**
     * Subscribe for expired jwt token
     *
     * @param listener notify when jwt token have been expired
     */
    fun subscribeJwtExpired(listener: JwtExpiredListener): LocpushPlatformTools

    /**
     * Unsubscribe listener for expired jwt token
     *
     */
    fun unSubscribeJwtExpired(): LocpushPlatformTools

    /**
     * Last notification click
     *
     * @see [Specifications]
     */
    var lastClickedNotification: Specifications?

    /**
     * Method allows return deep link uri for further manual opening
     *
     * @param data payload of Locpush message
     */
    fun getDeeplinkUri(data: Map<String, String>): String?

    /**
     * Method allows return id of notification action for further manual opening
     *
     * @param payload payload of Locpush message
     */
    fun getActionOfNotification(payload: Map<String, String>): Int

    /**
     * Method allows return id of action for further manual opening from inbox message e.g clicked inside inbox message
     *
     * @param inboxMessage inbox message
     */
    fun getActionTypeOfInboxMessage(inboxMessage: InboxMessage): Int

    /**
     * Method allows return action for further manual opening from inbox message e.g clicked inside inbox message
     *
     * @param inboxMessage inbox message
     */
    fun getActionOfInboxMessage(inboxMessage: InboxMessage): Action?

    /**
     * Update developer info about user alias or language code to set user preferences
     */
    fun updateDeviceInfo(
        params: DeviceInfoParams,
        callback: Completable?,
    ): LocpushPlatformTools

    /**
     * Suspend counterpart of the callback overload above: the outcome comes back as a
     * LocpushResult instead of through Completable.
     */
    suspend fun updateDeviceInfo(params: DeviceInfoParams): LocpushResult<Unit>

    /**
     * Config the parameters for the [Notification] that will be shown to the user
     */
    fun setNotificationParams(notificationParams: NotificationParams): LocpushPlatformTools

    /**
     * Associate credentials with uuid
     */
    fun associateUuidWithCredentials(credentials: Credentials): LocpushPlatformTools =
        associateUuidWithCredentials(credentials, null)

    /**
     * Associate credentials with uuid
     */
    fun associateUuidWithCredentials(
        credentials: Credentials,
        completable: Completable? = null,
    ): LocpushPlatformTools

    /**
     * The Kt suffix is needed because Kotlin rejects overloads that differ only by suspend, and a
     * non-suspend associateUuidWithCredentials(credentials) already exists.
     */
    suspend fun associateUuidWithCredentialsKt(credentials: Credentials): LocpushResult<Unit>

    /**
     * Version of this library
     */
    fun versionLibrary(): String?

    /**
     * Unlike the credentials variant, the Completable here is required, not nullable.
     */
    fun associateUuidWithJwt(jwt: String, completable: Completable): LocpushPlatformTools

    /**
     * This suspend overload can share the name because its parameter list, jwt alone, differs from
     * the callback version.
     */
    suspend fun associateUuidWithJwt(jwt: String): LocpushResult<Unit>

    /**
     * Clear associations of current uuid
     */
    fun clearAssociations(completable: Completable): LocpushPlatformTools

    /**
     * As with associateUuidWithJwt, an empty parameter list versus a single Completable keeps the
     * two overloads distinct.
     */
    suspend fun clearAssociations(): LocpushResult<Unit>

    /**
     * Read-only through this interface.
     */
    val language: String

    var jwToken: String?

    /**
     * This is a var, so assigning a new LiveData replaces the instance; observers attached to the
     * old one do not see values posted to the new one.
     */
    var jwtExpired: MutableLiveData<String?>

    /**
     * After calling this method notifications will not be recognized as locpush notifications but rather ordinary.
     *
     * @param intercept `true` for intercept notifications or `false` for revert a processing of current state.
     */
    fun interceptNotifications(intercept: Boolean): LocpushPlatformTools

    /**
     *  Start service which checks the server for possibly unsynced data
     */
    fun start()
}
