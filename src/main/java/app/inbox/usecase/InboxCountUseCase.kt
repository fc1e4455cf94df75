package app.inbox.usecase

import logging.Logger
import gr.dorberen.domain.inbox.entity.InboxCountResult
import gr.dorberen.domain.inbox.repository.InboxRepository

class InboxCountUseCase(private val repository: InboxRepository) {

    suspend fun getInboxCount(): InboxCountResult {
        // Any exception from the repository is logged and becomes an error result, never rethrown.
        return try {
            repository.getInboxCount()
        } catch (e: Exception) {
            Logger.tag(InboxCountUseCase::class.simpleName.toString())
                .error(e)
            InboxCountResult.ErrorInboxCountResult
        }
    }
}
