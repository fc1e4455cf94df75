package com.landevan.locpush

/**
 * The device has no uuid yet: it registers once a push token is known.
 */
class NoUuidException(
    message: String = "The device is not registered yet."
) : LocpushError(1, message)
