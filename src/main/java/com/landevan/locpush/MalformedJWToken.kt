/*
 * LocpushError with code 4 for a malformed jw token, using either a default or a caller-supplied
 * message.
 */
package com.landevan.locpush

class MalformedJWToken : LocpushError {
    constructor(
    ) : super(4, "The jw token is malformed.") {
    }

    constructor(
            message: String
    ) : super(4, message)
}
