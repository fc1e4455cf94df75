/*
 * Marks an inbox message as read through the repository, using its string map. A null map returns
 * the error result before the repository is called.
 */
package app.inbox.usecase

import timber.log.Timber
import gr.dorberen.domain.inbox.entity.ReadInboxMessageResult
import gr.dorberen.domain.inbox.repository.InboxRepository

class ReadInboxMessageUseCase(private val repository: InboxRepository) {

    suspend fun readInboxMessage(msgData: HashMap<String, String>?): ReadInboxMessageResult {
        return try {
            msgData ?: return ReadInboxMessageResult.ErrorReadInboxMessageResult
            repository.readInboxMessage(msgData)
        } catch (e: Exception) {
            // A repository exception is logged and mapped to the same error result as a null map,
            // so callers cannot tell the two cases apart.
            Timber.tag(ReadInboxMessageUseCase::class.simpleName.toString())
                .e(e)
            ReadInboxMessageResult.ErrorReadInboxMessageResult
        }
    }
}
