/*
 * A fun interface, so Kotlin callers can create one with a lambda.
 */
package com.landevan.locpush

/**
 * Handle on a request that was sent, so the caller can cancel it.
 */
fun interface Cancelable {
    fun cancel()
}
