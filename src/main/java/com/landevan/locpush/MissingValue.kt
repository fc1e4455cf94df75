/*
 * LocpushError with code 3 for an object built without its required parameters, with an optional
 * custom message.
 */
package com.landevan.locpush

class MissingValue : LocpushError {
    constructor() : super(3, "Tried to build an object without setting the appropriate parameters.")

    constructor(message: String) : super(3, message)
}
