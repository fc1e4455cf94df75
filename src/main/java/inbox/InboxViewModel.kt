/*
 * Holds the inbox messages shown to the UI and keeps them in step with the load, read and delete
 * use cases. loadMessages fills messageList and publishes it through messagesData. deleteMessage
 * and readMessage take an index into the current list, run the matching use case and, on success,
 * change messageList and publish through messagesData or readUpdatesData. The list instance held
 * here is the same object emitted to observers, so later changes alter what they already hold.
 * Each item is captured before the request returns, so later lookups find it by identity rather
 * than by a position that may have shifted.
 */
package inbox

import app.base.ViewModelBase
import model.InboxMessageItem
import ui.InboxUiMapper
import app.inbox.usecase.DeleteInboxMessageUseCase
import app.inbox.usecase.InboxMessagesUseCase
import app.inbox.usecase.ReadInboxMessageUseCase
import timber.log.Timber
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import gr.dorberen.domain.inbox.entity.DeleteInboxMessageResult
import gr.dorberen.domain.inbox.entity.InboxResult
import gr.dorberen.domain.inbox.entity.ReadInboxMessageResult
import kotlinx.coroutines.delay

class InboxViewModel(
    private val inboxUiMapper: InboxUiMapper,
    private val getInboxMessagesUseCase: InboxMessagesUseCase,
    private val readInboxMessageUseCase: ReadInboxMessageUseCase,
    private val deleteInboxMessageUseCase: DeleteInboxMessageUseCase
) : ViewModelBase() {

    /**
     * Reassigned on each successful load, so messagesData must be set again afterwards or
     * observers would keep the previous list.
     */
    private var messageList: MutableList<InboxMessageItem> = ArrayList()
    private val messagesData: MutableLiveData<MutableList<InboxMessageItem>> =
        MutableLiveData(messageList)
    private val messages: LiveData<MutableList<InboxMessageItem>> = messagesData
    /**
     * Emits the index of the message just marked read, so observers can refresh that one row
     * instead of the whole list.
     */
    private val readUpdatesData: MutableLiveData<Int> = MutableLiveData()
    private val readUpdates: LiveData<Int> = readUpdatesData

    /**
     * Any exception, such as an index of -1 for an item no longer in the list, is logged here
     * instead of being thrown.
     */
    private fun markAsRead(index: Int) {
        Timber.tag(InboxViewModel::class.simpleName.toString()).d("Inbox Message read status: true")
        try {
            messageList[index].read = true
            readUpdatesData.value = index
        } catch (e: Exception) {
            Timber.tag(InboxViewModel::class.simpleName.toString()).e(e)
        }
    }

    fun loadMessages() {
        launchCoroutine {
            val result = getInboxMessagesUseCase.getInboxMessages()

            when (result) {
                is InboxResult.SuccessInboxResult -> {
                    // Copying into a new mutable list means later deletions change only this
                    // instance.
                    messageList = inboxUiMapper.map(result.inboxItems).toMutableList()
                    messagesData.value = messageList
                }

                is InboxResult.ErrorInboxResult -> {
                    // Republishing the unchanged list still gives observers an emission when
                    // loading fails.
                    messagesData.value = messageList
                }
            }
        }
    }

    fun getReadUpdates(): LiveData<Int> = readUpdates

    fun getMessages(): LiveData<MutableList<InboxMessageItem>> {
        return messages
    }

    fun deleteMessage(index: Int) {
        Timber.tag(InboxViewModel::class.simpleName.toString()).d("onDeleteInboxMessage")

        // An out-of-range index returns without a request; the item is read now so the later
        // removal targets this exact object.
        if (index !in messageList.indices) return
        val item = messageList[index]

        launchCoroutine {
            val requestParams = item.requestParams
            val result = deleteInboxMessageUseCase.deleteInboxMessage(requestParams)

            when (result) {
                DeleteInboxMessageResult.SuccessDeleteInboxMessageResult -> {
                    // Removing by item rather than by index stays correct if the list changed
                    // while the request was in progress.
                    messageList.remove(item)
                    messagesData.value = messageList
                }

                DeleteInboxMessageResult.ErrorDeleteInboxMessageResult -> Unit
            }
        }
    }

    fun readMessage(index: Int) {
        launchCoroutine {
            // Wait briefly before sending the read request
            delay(600L)

            // Checked after the delay because the list may have been replaced or shortened during
            // the wait.
            if (index !in messageList.indices) return@launchCoroutine

            val item = messageList[index]
            val requestParams = item.requestParams
            val result = readInboxMessageUseCase.readInboxMessage(requestParams)

            when (result) {
                ReadInboxMessageResult.SuccessReadInboxMessageResult -> {
                    // The position is found again after the request; if the item is gone, indexOf
                    // gives -1 and markAsRead logs the failure.
                    markAsRead(messageList.indexOf(item))
                }

                ReadInboxMessageResult.ErrorReadInboxMessageResult -> Unit
            }
        }
    }
}
