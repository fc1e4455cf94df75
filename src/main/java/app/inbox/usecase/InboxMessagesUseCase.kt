package app.inbox.usecase

import logging.Logger
import gr.dorberen.domain.inbox.entity.InboxResult
import gr.dorberen.domain.inbox.repository.InboxRepository

class InboxMessagesUseCase(private val repository: InboxRepository) {

    suspend fun getInboxMessages(): InboxResult {
        // Any exception from the repository is logged and becomes an error result, never rethrown.
        return try {
            repository.getInboxMessages()
        } catch (e: Exception) {
            Logger.tag(InboxMessagesUseCase::class.simpleName.toString())
                .error(e)
            InboxResult.ErrorInboxResult
        }
    }
}
