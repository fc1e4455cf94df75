/*
 * Locpush error for an expired jw token, carrying error code 5.
 */
package com.landevan.locpush

class ExpiredJWToken(
    message: String = "The jw token has been expired."
) : LocpushError(5, message)
