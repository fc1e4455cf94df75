/*
 * Locpush error with code 6, whose default message says no token was provided.
 */
package com.landevan.locpush

class InvalidJWToken(
    message: String = "The jw token has not been provided."
) : LocpushError(6, message)
