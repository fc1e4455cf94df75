/*
 * Wraps android.util.Log so that output happens only when both the build-time LOG_ENABLED flag and
 * the runtime flag are true.
 */
package com.landevan.locpush;

import android.util.Log;

class Logger {

    private static final boolean buildEnabled = BuildConfig.LOG_ENABLED;
    private static boolean runtimeEnabled = true;

    static boolean isLoggingEnabled() {
        return buildEnabled && runtimeEnabled;
    }

    static void error(String tag, String message) {
        if (!isLoggingEnabled()) {
            return;
        }
        Log.e(tag, message);
    }

    static void debug(String tag, String message) {
        if (!isLoggingEnabled()) {
            return;
        }
        Log.d(tag, message);
    }

    static void exception(String tag, Throwable throwable) {
        if (!isLoggingEnabled()) {
            return;
        }
        // Passes the throwable so its stack trace is logged along with its message.
        Log.e(tag, throwable.getMessage(), throwable);
    }
}
