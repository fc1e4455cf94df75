/*
 * Implements the inbox data source by passing every call straight to InboxManager, with no caching
 * or mapping of its own. Results come back exactly as the manager returns them, and the message
 * maps given to read and delete go through unchanged. startLocpush maps to the manager's start2.
 * The deeplink callback is registered on the manager, not kept here.
 */
package prefs

import app.inbox.InboxManager
import gr.dorberen.data.repository.inbox.datasource.InboxDataSource
import gr.dorberen.domain.inbox.entity.DeleteInboxMessageResult
import gr.dorberen.domain.inbox.entity.InboxCountResult
import gr.dorberen.domain.inbox.entity.InboxResult
import gr.dorberen.domain.inbox.entity.ReadInboxMessageResult

/**
 * The inbox data source: hands each call on to the app's InboxManager, which talks to Locpush.
 */
class PreferencesHelper(private val inboxManager: InboxManager) : InboxDataSource {
    override fun startLocpush() = inboxManager.start2()
    override fun getLocpushUUID(): String = inboxManager.uuid
    override suspend fun updateLanguage(language: String) = inboxManager.updateDeviceLanguage(language)
    override fun subscribeToActions(onDeeplinkReceived: (String) -> Unit) = inboxManager.setDeeplinkListener(onDeeplinkReceived)
    override suspend fun getInboxMessages(): InboxResult = inboxManager.getInbox()
    override suspend fun getInboxCount(): InboxCountResult = inboxManager.getInboxCount()
    override suspend fun readInboxMessage(inboxData: HashMap<String, String>): ReadInboxMessageResult = inboxManager.readMessage(inboxData)
    override suspend fun deleteInboxMessage(inboxData: HashMap<String, String>): DeleteInboxMessageResult = inboxManager.deleteMessage(inboxData)
}
