/*
 * LocpushError with code 7 for a feature that needs a jwt, using either a default or a
 * caller-supplied message.
 */
package com.landevan.locpush

class MissingJWToken : LocpushError {
    constructor(
    ) : super(7, "You need to provide a jwt to use this feature.")

    constructor(
            message: String
    ) : super(7, message)
}
