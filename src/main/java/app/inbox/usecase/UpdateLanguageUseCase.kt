/*
 * Passes a language string to the repository from a suspending call. Nothing is returned, so the
 * caller cannot tell whether the update succeeded.
 */
package app.inbox.usecase

import timber.log.Timber
import gr.dorberen.domain.inbox.repository.InboxRepository

class UpdateLanguageUseCase(private val repository: InboxRepository) {

    suspend fun updateLanguage(language: String) {
        // Failures are only logged.
        try {
            repository.updateLanguage(language)
        } catch (e: Exception) {
            Timber.tag(UpdateLanguageUseCase::class.simpleName.toString())
                .e(e)
        }
    }
}
