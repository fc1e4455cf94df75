/*
 * Declares the inbox data contract: suspend functions that load messages and counts, mark a
 * message read or delete it from a string map, and set the language, plus plain hooks for Locpush
 * and deeplink actions.
 */
package gr.dorberen.domain.inbox.repository

import gr.dorberen.domain.inbox.entity.DeleteInboxMessageResult
import gr.dorberen.domain.inbox.entity.InboxCountResult
import gr.dorberen.domain.inbox.entity.InboxResult
import gr.dorberen.domain.inbox.entity.ReadInboxMessageResult
import java.util.HashMap

interface InboxRepository {
    suspend fun getInboxMessages(): InboxResult
    suspend fun getInboxCount(): InboxCountResult
    suspend fun readInboxMessage(inboxData: HashMap<String, String>): ReadInboxMessageResult
    suspend fun deleteInboxMessage(inboxData: HashMap<String, String>): DeleteInboxMessageResult
    suspend fun updateLanguage(language: String)
    fun startLocpush()
    fun getLocpushUUID(): String
    /**
     * The callback receives each deeplink as a string; when and on which thread it runs is up to
     * the implementation.
     */
    fun subscribeToActions(onDeeplinkReceived: (String) -> Unit)
}
