/*
 * Starts Locpush through the repository. An exception is logged and swallowed, so a failed start
 * leaves no trace except the log.
 */
package app.inbox.usecase

import timber.log.Timber
import gr.dorberen.domain.inbox.repository.InboxRepository

class StartLocpushUseCase(private val repository: InboxRepository) {

    fun startLocpush() {
        try {
            repository.startLocpush()
        } catch (e: Exception) {
            Timber.tag(StartLocpushUseCase::class.simpleName.toString())
                .e(e)
        }
    }
}
