/*
 * Wraps a call outcome as success with data, a plain error, a server error that still carries
 * data, or no connectivity.
 */
package gr.dorberen.data.network

sealed class ResultWrapper<out T> {
    data class Success<out T : Any>(val data: T) : ResultWrapper<T>()
    data class Error(val throwable: Throwable) : ResultWrapper<Nothing>()
    data class ServerError<T>(val throwable: Throwable, val data: T) : ResultWrapper<T>()
    data class NoInternet(val message: String = "") : ResultWrapper<Nothing>()
}
