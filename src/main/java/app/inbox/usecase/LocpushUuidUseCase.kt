/*
 * Reads the Locpush UUID from the repository and returns an empty string on any exception, without
 * logging it.
 */
package app.inbox.usecase

import gr.dorberen.domain.inbox.repository.InboxRepository

class LocpushUuidUseCase(private val repository: InboxRepository) {

    fun getUuid(): String {
        return try {
            repository.getLocpushUUID()
        } catch (e: Exception) {
            ""
        }
    }
}
