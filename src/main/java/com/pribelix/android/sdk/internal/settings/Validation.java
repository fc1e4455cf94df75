/*
 * Validates an app key: null, any length other than 32, or any character outside lowercase a-f and
 * 0-9 is rejected, and the reason is logged. For example, 32 uppercase hex digits pass the length
 * check but fail the pattern.
 */
package com.pribelix.android.sdk.internal.settings;

import androidx.annotation.Nullable;

import com.pribelix.android.sdk.internal.log.Logger;

public class Validation {

    public static final int ANONYMOUS_TRACKING_ID_LENGTH = 32;

    public static final int APP_KEY_LENGTH = 32;

    public static boolean isValidAppKey(@Nullable String appKey) {
        if (appKey == null) {
            Logger.e("App key invalid: received null app key");
            return false;
        }

        if (appKey.length() != APP_KEY_LENGTH) {
            Logger.e("App key invalid: " + "must be exactly " + APP_KEY_LENGTH + " characters long.");
            return false;
        }

        // The pattern alone would accept an empty string, but the length check before it already
        // requires exactly 32 characters.
        boolean valid = appKey.matches("[a-f0-9]*");

        if (!valid) {
            Logger.e("App key invalid: " + "only lower case characters a-f or 0-9 are allowed.");
        }

        return valid;
    }
}
