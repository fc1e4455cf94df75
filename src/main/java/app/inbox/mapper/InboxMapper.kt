/*
 * Builds a domain inbox result from an inbox call's result. On success, each InboxMessage in the
 * payload is converted to an InboxItem and paired with the payload's unread total. On error, an
 * error object with no detail is returned. For each message, the action type comes from the
 * Locpush entry point and the button text comes from the message's custom data.
 */
package app.inbox.mapper

import timber.log.Timber
import com.landevan.locpush.Locpush
import com.landevan.locpush.model.response.GetInboxResponse
import com.landevan.locpush.model.response.InboxMessage
import com.landevan.locpush.model.response.LocpushResult
import app.util.TimeUtils
import gr.dorberen.domain.inbox.entity.InboxItem
import gr.dorberen.domain.inbox.entity.InboxResult

class InboxMapper {

    fun map(result: LocpushResult<*>): InboxResult = when (result) {
        is LocpushResult.Success<*> -> {
            Timber.tag(InboxMapper::class.simpleName.toString())
                .d("result success " + result.data)
            // A null payload gives a success with an empty item list and an unread count of 0.
            val inboxResponse = result.data as GetInboxResponse?
            val items = inboxResponse?.toInboxItems() ?: emptyList()
            InboxResult.SuccessInboxResult(
                inboxItems = items,
                unread = inboxResponse?.unread ?: 0
            )
        }

        is LocpushResult.Error -> {
            Timber.tag(InboxMapper::class.simpleName.toString())
                .d("result error " + result.error)
            InboxResult.ErrorInboxResult
        }
    }

    private fun GetInboxResponse.toInboxItems(): List<InboxItem> =
        this.inboxList.map { message -> message.toInboxItem() }

    private fun InboxMessage.toInboxItem(): InboxItem {
        // The Locpush handle is fetched again for every message that is mapped.
        val locPush = Locpush.with()
        val actionType = locPush.getActionTypeOfInboxMessage(this)
        val actionText = getActionText()

        return InboxItem(
            id = this.id,
            inboxData = this.data,
            title = this.title ?: "",
            description = this.description ?: "",
            iconUrl = this.iconUrl ?: "",
            imageUrl = this.imageUrl ?: "",
            dateCreated = TimeUtils.secondsToMillis(this.dateCreated) ?: 0,
            isRead = this.isRead,
            openActionButtonText = actionText,
            hasActionButton = actionType != 1,
        )
    }

    /**
     * Reads the button text stored under the openCtaKey custom data key; if the custom data or the
     * key is missing, it returns an empty string.
     */
    private fun InboxMessage.getActionText(): String {
        val actionKey = this.customData?.get(CUSTOM_DATA_KEY_OPEN_CTA)
        return actionKey ?: ""
    }

    companion object {
        private const val CUSTOM_DATA_KEY_OPEN_CTA = "openCtaKey"
    }
}
