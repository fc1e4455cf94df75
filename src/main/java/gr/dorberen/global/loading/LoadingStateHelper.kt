/*
 * Shares one process-wide loading flag as LiveData, set around the requests run through
 * whileLoading.
 */
package gr.dorberen.global.loading

import androidx.lifecycle.MutableLiveData

/**
 * The loading flag of the second-chance screens: true while one of their requests runs; the
 * activity shows its loading group while it is set.
 */
object LoadingStateHelper {

    val isLoading = MutableLiveData(false)

    /** Runs the request with the flag set, clearing it however the request ends. */
    suspend fun <T> whileLoading(request: suspend () -> T): T {
        // Setting a LiveData value this way must happen on the main thread, so whileLoading must
        // be called there.
        isLoading.value = true
        try {
            return request()
        } finally {
            isLoading.value = false
        }
    }
}
