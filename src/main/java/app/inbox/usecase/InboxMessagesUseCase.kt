/*
 * Loads inbox messages through the repository. An exception is logged and replaced by the inbox
 * error result, so callers see result objects rather than exceptions.
 */
package app.inbox.usecase

import timber.log.Timber
import gr.dorberen.domain.inbox.entity.InboxResult
import gr.dorberen.domain.inbox.repository.InboxRepository

class InboxMessagesUseCase(private val repository: InboxRepository) {

    suspend fun getInboxMessages(): InboxResult {
        return try {
            repository.getInboxMessages()
        } catch (e: Exception) {
            Timber.tag(InboxMessagesUseCase::class.simpleName.toString())
                .e(e)
            InboxResult.ErrorInboxResult
        }
    }
}
