/*
 * Fetches inbox counts from the repository. Any exception is logged and turned into the count
 * error result, so callers only ever handle result objects.
 */
package app.inbox.usecase

import timber.log.Timber
import gr.dorberen.domain.inbox.entity.InboxCountResult
import gr.dorberen.domain.inbox.repository.InboxRepository

class InboxCountUseCase(private val repository: InboxRepository) {

    suspend fun getInboxCount(): InboxCountResult {
        return try {
            repository.getInboxCount()
        } catch (e: Exception) {
            Timber.tag(InboxCountUseCase::class.simpleName.toString())
                .e(e)
            InboxCountResult.ErrorInboxCountResult
        }
    }
}
