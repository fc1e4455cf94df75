/*
 * Contract for inbox operations against the Locpush server. It fetches messages or counts, marks a
 * message read or unread, deletes one or all, and holds a listener for new messages. Messages are
 * named either by an InboxMessage or by a raw data map. The default methods only pass null as
 * associatedValue to the fuller overload.
 */
package com.landevan.locpush

import com.landevan.locpush.model.response.GetInboxCountResponse
import com.landevan.locpush.model.response.GetInboxResponse
import com.landevan.locpush.model.response.InboxMessage
import com.landevan.locpush.model.response.LocpushResult
import java.util.HashMap

/**
 * The device's inbox on the Locpush server. Each call comes as a callback form returning a
 * [Cancelable] and as a suspend form returning a [LocpushResult]; a non-blank associatedValue
 * addresses the inbox of that association instead of the device's.
 */
interface InboxCenter {

    /**
     * Status filter sent with an inbox request.
     */
    enum class Filter(val value: Int) {
        /**
         * The only filter; its value is 0.
         */
        DEFAULT(0)
    }

    var jwToken: String?

    fun getInbox(getInboxParameters: GetInboxParameters): Cancelable

    /**
     * The callback form has no defaults, and its fromDate and toDate are plain Longs. The suspend
     * form takes nullable dates that default to null.
     */
    fun getInbox(
        associatedValue: String?,
        callback: GetInboxCallback,
        limit: Int,
        offset: Int,
        filter: Filter,
        fromDate: Long,
        toDate: Long,
        language: String?
    ): Cancelable

    /**
     * Called with no arguments, it asks for the device's first 100 messages from offset 0, with
     * the default filter and no date bounds.
     */
    suspend fun getInbox(
        associatedValue: String? = null,
        limit: Int = 100,
        offset: Int = 0,
        filter: Filter = Filter.DEFAULT,
        fromDate: Long? = null,
        toDate: Long? = null,
        language: String? = null
    ): LocpushResult<GetInboxResponse>

    /**
     * Looks up the inbox by campaign id instead of by association and paging.
     */
    fun getInbox(callback: GetInboxCallback, campaignId: Int, language: String?): Cancelable

    suspend fun getInbox(campaignId: Int, language: String?): LocpushResult<GetInboxResponse>

    /**
     * Dates are nullable here, so a null bound leaves that side of the range open.
     */
    fun getInboxCount(
        associatedValue: String?,
        callback: GetInboxCountCallback,
        fromDate: Long?,
        toDate: Long?,
        language: String?
    ): Cancelable

    suspend fun getInboxCount(
        associatedValue: String?,
        fromDate: Long?,
        toDate: Long?,
        language: String?
    ): LocpushResult<GetInboxCountResponse>

    /** The device's count of messages in the given language. */
    suspend fun getInboxCountByLanguage(language: String?): LocpushResult<GetInboxCountResponse> =
        getInboxCount(null, null, null, language)

    /**
     * Read, unread and delete each come in four forms: the message is named by a data map or an
     * InboxMessage, and each comes as a callback or a suspend call.
     */
    fun readMessage(associatedValue: String?, inboxData: HashMap<String, String>, callback: ReadInboxMessageCallback): Cancelable

    fun readMessage(associatedValue: String?, inboxMessage: InboxMessage, callback: ReadInboxMessageCallback): Cancelable

    suspend fun readMessage(associatedValue: String?, inboxData: HashMap<String, String>): LocpushResult<Unit>

    suspend fun readMessage(associatedValue: String?, inboxMessage: InboxMessage): LocpushResult<Unit>

    /** Reads the device's message that the data map names. */
    suspend fun readMessage(inboxData: HashMap<String, String>): LocpushResult<Unit> = readMessage(null, inboxData)

    /**
     * MarkMessageAsUnreadCallback gets the message back on both success and failure.
     */
    fun markMessageAsUnread(associatedValue: String?, inboxData: HashMap<String, String>, callback: MarkMessageAsUnreadCallback): Cancelable

    fun markMessageAsUnread(associatedValue: String?, inboxMessage: InboxMessage, callback: MarkMessageAsUnreadCallback): Cancelable

    suspend fun markMessageAsUnread(associatedValue: String?, inboxData: HashMap<String, String>): LocpushResult<Unit>

    suspend fun markMessageAsUnread(associatedValue: String?, inboxMessage: InboxMessage): LocpushResult<Unit>

    fun deleteMessage(associatedValue: String?, inboxData: HashMap<String, String>, callback: DeleteInboxMessageCallback): Cancelable

    fun deleteMessage(associatedValue: String?, inboxMessage: InboxMessage, callback: DeleteInboxMessageCallback): Cancelable

    suspend fun deleteMessage(associatedValue: String?, inboxData: HashMap<String, String>): LocpushResult<Unit>

    suspend fun deleteMessage(associatedValue: String?, inboxMessage: InboxMessage): LocpushResult<Unit>

    /** Deletes the device's message that the data map names. */
    suspend fun deleteMessage(inboxData: HashMap<String, String>): LocpushResult<Unit> = deleteMessage(null, inboxData)

    /**
     * Shares DeleteInboxMessageCallback with single deletes, so onInboxMessageDeleted also signals
     * that all messages were removed.
     */
    fun deleteAllMessages(associatedValue: String?, callback: DeleteInboxMessageCallback): Cancelable

    suspend fun deleteAllMessages(associatedValue: String?): LocpushResult<Unit>

    /**
     * Pairs with removeOnNewInboxMessageGetListener, which takes no argument.
     */
    fun setOnNewInboxMessageGetListener(onNewInboxMessageGetListener: OnNewInboxMessageGetListener)

    fun removeOnNewInboxMessageGetListener()
}
