/*
 * Lets ViewModelProvider build InboxViewModel with the mapper and the three use cases this factory
 * was given, passed through unchanged.
 */
package inbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ui.InboxUiMapper
import app.inbox.usecase.DeleteInboxMessageUseCase
import app.inbox.usecase.InboxMessagesUseCase
import app.inbox.usecase.ReadInboxMessageUseCase

class InboxViewModelFactory(
    private val inboxUiMapper: InboxUiMapper,
    private val getInboxMessagesFlowUseCase: InboxMessagesUseCase,
    private val readInboxMessageUseCase: ReadInboxMessageUseCase,
    private val deleteInboxMessageUseCase: DeleteInboxMessageUseCase
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>
    ): T {

        // Only the exact InboxViewModel class is accepted, and any other class, including a
        // subclass, throws.
        if (modelClass != InboxViewModel::class.java) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        // The unchecked cast holds because the check above ensures T is InboxViewModel.
        return InboxViewModel(
            inboxUiMapper = inboxUiMapper,
            getInboxMessagesUseCase = getInboxMessagesFlowUseCase,
            readInboxMessageUseCase = readInboxMessageUseCase,
            deleteInboxMessageUseCase = deleteInboxMessageUseCase
        ) as T
    }
}
