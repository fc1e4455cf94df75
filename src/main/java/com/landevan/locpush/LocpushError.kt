/*
 * A Throwable that carries a numeric code so callers can branch on it.
 */
package com.landevan.locpush

open class LocpushError constructor(val code: Int, message: String = "") : Throwable(message)
