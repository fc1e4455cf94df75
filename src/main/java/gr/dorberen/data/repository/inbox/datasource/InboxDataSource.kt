/*
 * Declares the inbox data layer that InboxRepositoryImpl forwards to. It covers Locpush start-up
 * and its UUID, a language update, and a callback that receives each clicked notification's
 * deeplink. It also covers inbox fetch, count, read and delete, and each of these returns a sealed
 * success-or-error result.
 */
package gr.dorberen.data.repository.inbox.datasource

import gr.dorberen.domain.inbox.entity.DeleteInboxMessageResult
import gr.dorberen.domain.inbox.entity.InboxCountResult
import gr.dorberen.domain.inbox.entity.InboxResult
import gr.dorberen.domain.inbox.entity.ReadInboxMessageResult
import java.util.HashMap

interface InboxDataSource {
    fun startLocpush()
    fun getLocpushUUID(): String
    suspend fun updateLanguage(language: String)
    /**
     * The callback gets the deeplink of a clicked notification.
     */
    fun subscribeToActions(onDeeplinkReceived: (String) -> Unit)
    suspend fun getInboxMessages(): InboxResult
    suspend fun getInboxCount(): InboxCountResult
    /**
     * The map has the same type as InboxItem.inboxData.
     */
    suspend fun readInboxMessage(inboxData: HashMap<String, String>): ReadInboxMessageResult
    suspend fun deleteInboxMessage(inboxData: HashMap<String, String>): DeleteInboxMessageResult
}
