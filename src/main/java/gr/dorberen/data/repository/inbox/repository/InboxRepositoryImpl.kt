/*
 * Implements InboxRepository by passing every call straight to the injected InboxDataSource, with
 * no mapping, caching or state of its own. Results, suspension and any thrown exceptions therefore
 * come unchanged from the data source.
 */
package gr.dorberen.data.repository.inbox.repository

import gr.dorberen.data.repository.inbox.datasource.InboxDataSource
import gr.dorberen.domain.inbox.entity.DeleteInboxMessageResult
import gr.dorberen.domain.inbox.entity.InboxCountResult
import gr.dorberen.domain.inbox.entity.InboxResult
import gr.dorberen.domain.inbox.entity.ReadInboxMessageResult
import gr.dorberen.domain.inbox.repository.InboxRepository
import java.util.HashMap

class InboxRepositoryImpl(private val dataSource: InboxDataSource) : InboxRepository {
    override fun startLocpush() = dataSource.startLocpush()
    override fun getLocpushUUID() = dataSource.getLocpushUUID()
    override suspend fun updateLanguage(language: String) = dataSource.updateLanguage(language)
    /**
     * The same lambda instance is handed down, so the thread it runs on and how often it runs
     * depend on the data source.
     */
    override fun subscribeToActions(onDeeplinkReceived: (String) -> Unit) =
        dataSource.subscribeToActions(onDeeplinkReceived)

    override suspend fun getInboxMessages(): InboxResult = dataSource.getInboxMessages()
    override suspend fun getInboxCount(): InboxCountResult = dataSource.getInboxCount()
    /**
     * The HashMap is passed by reference, so any change the data source makes to it is visible to
     * the caller.
     */
    override suspend fun readInboxMessage(inboxData: HashMap<String, String>): ReadInboxMessageResult =
        dataSource.readInboxMessage(inboxData)

    override suspend fun deleteInboxMessage(inboxData: HashMap<String, String>): DeleteInboxMessageResult =
        dataSource.deleteInboxMessage(inboxData)
}
