package app.inbox.usecase

import logging.Logger
import gr.dorberen.domain.inbox.repository.InboxRepository

class UpdateLanguageUseCase(private val repository: InboxRepository) {

    suspend fun updateLanguage(language: String) {
        // Failures are only logged.
        try {
            repository.updateLanguage(language)
        } catch (e: Exception) {
            Logger.tag(UpdateLanguageUseCase::class.simpleName.toString())
                .error(e)
        }
    }
}
