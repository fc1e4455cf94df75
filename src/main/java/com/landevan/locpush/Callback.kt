/*
 * Generic two-outcome interface; the type parameter is the value handed to onSuccess.
 */
package com.landevan.locpush

/**
 * Outcome of an asynchronous request: the value on success, the cause on failure.
 */
interface Callback<T> {
    fun onSuccess(`object`: T)
    fun onFailure(error: Throwable)
}
