/*
 * Asks the repository to delete an inbox message described by a string map. A null map, or any
 * exception that is thrown, becomes the delete error result.
 */
package app.inbox.usecase

import timber.log.Timber
import gr.dorberen.domain.inbox.entity.DeleteInboxMessageResult
import gr.dorberen.domain.inbox.repository.InboxRepository

class DeleteInboxMessageUseCase(private val repository: InboxRepository) {

    suspend fun deleteInboxMessage(msgData: HashMap<String, String>?): DeleteInboxMessageResult {
        return try {
            // Returning from inside the try skips the repository call entirely when the map is
            // null.
            msgData ?: return DeleteInboxMessageResult.ErrorDeleteInboxMessageResult
            repository.deleteInboxMessage(msgData)
        } catch (e: Exception) {
            Timber.tag(DeleteInboxMessageUseCase::class.simpleName.toString())
                .e(e)
            DeleteInboxMessageResult.ErrorDeleteInboxMessageResult
        }
    }
}
