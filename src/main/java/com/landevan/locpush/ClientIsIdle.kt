package com.landevan.locpush

/**
 * Notifications are disabled, so an update carrying the idle flag is not sent.
 */
class ClientIsIdle(
    message: String = "The client is idle."
) : LocpushError(2, message)
