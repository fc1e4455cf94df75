/*
 * Receives Firebase Cloud Messaging events and hands them to Locpush: each incoming data payload
 * is logged with its notification action and then handled.
 */
package gr.dorberen.ui.inbox.firebase

import timber.log.Timber
import com.landevan.locpush.Locpush
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MessageService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        remoteMessage.data.let {
            val messageData = it

            val notificationAction = Locpush.with(this).getActionOfNotification(messageData);
            val logger = Timber.tag(MessageService::class.simpleName.toString())
            logger.d("onMessageReceived action type = $notificationAction")
            Locpush.with(this).handleLocpushMessage(messageData)

        }
    }

    /**
     * Forwards each refreshed registration token so Locpush stays registered for this device.
     */
    override fun onNewToken(token: String) {
        Locpush.with(this).updateLocpushToken(token)

    }
}
