/*
 * Lets a view model act as its own coroutine scope, tied to the view model's life.
 */
package app.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Base of the view models: coroutines started with launch/launchCoroutine run on the main thread
 * and are cancelled when the view model is cleared.
 */
abstract class ViewModelBase : ViewModel(), CoroutineScope {

    /**
     * SupervisorJob keeps one failing coroutine from cancelling its siblings or the scope.
     * Main.immediate runs work started on the main thread at once instead of posting it.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    protected fun launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)

    override fun onCleared() {
        // Cancels the scope's job, so running coroutines stop and any launched afterwards are
        // cancelled at once.
        cancel()
        super.onCleared()
    }
}
