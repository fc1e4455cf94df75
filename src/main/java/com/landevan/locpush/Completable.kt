/*
 * Like Callback but without a value: onComplete carries nothing back.
 */
package com.landevan.locpush

/**
 * Outcome of a request that returns nothing: completion or the cause of its failure.
 */
interface Completable {
    fun onComplete()
    fun onError(throwable: Throwable)
}
