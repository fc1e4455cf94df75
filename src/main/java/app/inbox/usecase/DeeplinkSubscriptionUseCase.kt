/*
 * Passes the deeplink callback to the repository's action subscription. Any exception thrown while
 * subscribing is logged and swallowed, so the caller receives no failure signal.
 */
package app.inbox.usecase

import timber.log.Timber
import gr.dorberen.domain.inbox.repository.InboxRepository

class DeeplinkSubscriptionUseCase(private val repository: InboxRepository) {

    fun subscribeToDeeplinks(onDeeplinkReceived: (String) -> Unit) {
        try {
            repository.subscribeToActions(onDeeplinkReceived)
        } catch (e: Exception) {
            Timber.tag(DeeplinkSubscriptionUseCase::class.simpleName.toString()).e(e)
        }
    }
}
