/*
 * Runs the transform on all elements concurrently and returns the results in input order.
 */
package gr.dorberen.utils.coroutines

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/** Maps every element at once, each in its own coroutine, and keeps the order. */
suspend fun <T, R> Iterable<T>.mapAsync(transform: suspend (T) -> R): List<R> = coroutineScope {
    // If one transform throws, coroutineScope cancels the others and rethrows; an empty input
    // gives an empty list.
    map { async { transform(it) } }.awaitAll()
}
