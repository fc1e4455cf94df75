/*
 * Wraps the Locpush SDK for push notifications and the message inbox, reaching it through
 * Locpush.with(). setup initialises the SDK with the stored language and sets the notification
 * icons and colors, and start2 subscribes to uuid updates before starting the SDK. The suspend
 * inbox calls pass their arguments to the SDK's inboxCenter and turn each raw result into a domain
 * result through the matching injected mapper. setDeeplinkListener routes delegated notification
 * actions through DelegatedActionListener, which hands deeplink data to a caller callback.
 */
package app.inbox

import android.content.Context
import gr.dorberen.R
import app.jalvedor.AppPreferences
import app.inbox.mapper.DeleteInboxMessageMapper
import app.inbox.mapper.InboxCountMapper
import app.inbox.mapper.InboxMapper
import app.inbox.mapper.ReadInboxMessageMapper
import timber.log.Timber
import com.landevan.locpush.DeviceInfoParams
import com.landevan.locpush.Locpush
import com.landevan.locpush.NotificationParams
import com.landevan.locpush.OnDelegatedActionListener
import com.landevan.locpush.model.response.LocpushResult
import gr.dorberen.domain.inbox.entity.DeleteInboxMessageResult
import gr.dorberen.domain.inbox.entity.InboxCountResult
import gr.dorberen.domain.inbox.entity.InboxResult
import gr.dorberen.domain.inbox.entity.ReadInboxMessageResult

class InboxManager(
    private val preferencesHelper: AppPreferences,
    private val inboxMapper: InboxMapper,
    private val deleteInboxMessageMapper: DeleteInboxMessageMapper,
    private val readInboxMessageMapper: ReadInboxMessageMapper,
    private val inboxCountMapper: InboxCountMapper
) {
    /**
     * Stays empty until the SDK reports a uuid to the start2 subscription, and only
     * onUuidRegistered writes it.
     */
    var uuid: String = ""
        private set
    
    fun enableDelegatedActions() {
        Locpush.with().delegateActionOpening(true, false)
    }

    suspend fun deleteMessage(paramsMap: HashMap<String, String>): DeleteInboxMessageResult {
        val result = Locpush.with().inboxCenter.deleteMessage(paramsMap)
        return deleteInboxMessageMapper.map(result)
    }

    suspend fun getInboxCount(): InboxCountResult {
        // An empty LANGUAGE preference falls back to "en", and getInbox and setup resolve the
        // language the same way.
        val language = preferencesHelper.getString("LANGUAGE").takeUnless { it.isEmpty() } ?: "en"
        val result = Locpush.with().inboxCenter.getInboxCountByLanguage(language)
        return inboxCountMapper.map(result)
    }

    suspend fun getInbox(): InboxResult {
        val language = preferencesHelper.getString("LANGUAGE").takeUnless { it.isEmpty() } ?: "en"
        val result = Locpush.with().inboxCenter.getInbox(language = language)
        return inboxMapper.map(result)
    }

    suspend fun readMessage(paramsMap: HashMap<String, String>): ReadInboxMessageResult {
        val result = Locpush.with().inboxCenter.readMessage(paramsMap)
        return readInboxMessageMapper.map(result)
    }

    fun setup(context: Context) {
        val language = preferencesHelper.getString("LANGUAGE").takeUnless { it.isEmpty() } ?: "en"
        // The SDK is set up with the context and language before the notification params are
        // applied through Locpush.with() below.
        Locpush.setup(context, language)
        Timber.tag(InboxManager::class.simpleName.toString()).d("setupLocpush")

        // for setting custom notification icons, colors
        val notificationParams: NotificationParams =
            NotificationParams.Builder().smallIcon(R.drawable.ic_application_icon)
                .largeIcon(R.drawable.ic_application_icon)
                .color(R.color.colorPrimaryPurpleDark)
                .ledColor(R.color.colorPrimaryPurpleDark)
                .build()

        Locpush.with().setNotificationParams(notificationParams)
    }

    private fun onUuidRegistered(uuid: String) {
        // Called from the subscribeUuid callback in start2, and the value stays readable through
        // the public getter.
        this.uuid = uuid
        Timber.tag(InboxManager::class.simpleName.toString()).d("Registered to Locpush platform with uuid: $uuid")
    }

    fun start2() {
        // The uuid callback is subscribed before start is called, so it is in place when the SDK
        // starts.
        Locpush.with().subscribeUuid { uuid ->
            // Notified about new uuid value
            onUuidRegistered(uuid)
        }

        // Starting Locpush SDK
        Locpush.with().start()
    }

    /**
     * Bridges the SDK's delegated-action callback to a plain function. actionType 6 passes the
     * notification's actionData to onDeeplinkReceived, any other type is handed back to the SDK,
     * and nothing happens when no click is recorded.
     */
    class DelegatedActionListener(
        private val onDeeplinkReceived: (message: String) -> Unit
    ) : OnDelegatedActionListener {

        override fun onDelegateActionChanged() {
            // get the last clicked notification object
            val lastClickedNotification = Locpush.with().lastClickedNotification

            // check if there is a clicked notification
            if (lastClickedNotification != null) {
                // action type 6 carries a deeplink in its action data
                if (lastClickedNotification.actionType == 6) {
                    val message = lastClickedNotification.actionData
                    print("locpush test: $message")
                    onDeeplinkReceived(message)
                } else {
                    // If the action is anything else, trigger it
                    Locpush.with().triggerDelegatedAction()
                }
            }
        }
    }

    fun setDeeplinkListener(onDeeplinkReceived: (message: String) -> Unit) {
        // Unlike enableDelegatedActions, this passes three flags to delegateActionOpening and then
        // subscribes a new DelegatedActionListener on the returned object.
        Locpush.with()
            .delegateActionOpening(true, false, false).subscribeToDelegatedAction(
                DelegatedActionListener(onDeeplinkReceived)
            )
    }

    /**
     * Sends only the language as device info and leaves the LANGUAGE preference unchanged, so the
     * inbox calls keep reading the stored value.
     */
    suspend fun updateDeviceLanguage(language: String) {
        // Create an instance of DeviceInfoParams with the new language
        val deviceInfoParams = DeviceInfoParams.Builder()
            .language(language)
            .build()

        // Update the device info
        val result = Locpush.with().updateDeviceInfo(deviceInfoParams)

        // Handle the result
        if (result is LocpushResult.Success) {
            // Device info updated successfully
        } else if (result is LocpushResult.Error) {
            // Failed to update device info
        }
    }
}
