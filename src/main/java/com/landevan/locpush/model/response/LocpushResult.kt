/*
 * Wraps an outcome as either Success with optional data or Error with a throwable and null data.
 * message is the fixed success text or the throwable's message, with a fallback.
 */
package com.landevan.locpush.model.response

sealed class LocpushResult<T>(val data: T? = null, message: String) {
    class Success<T>(data: T? = null) : LocpushResult<T>(data, "Success, all good.")
    class Error<T>(val error: Throwable, val extraDescription: String = "") :
        LocpushResult<T>(message = error.message ?: "Something went wrong")
}
