/*
 * Declares a tagged logging sink at five levels, with an error overload that also takes a
 * Throwable.
 */
package com.pribelix.android.sdk.internal.log;

/**
 * A sink for the SDK's log lines.
 */
public interface CommonLogger {
    void debug(String tag, String msg);

    void error(String tag, String msg);

    void error(String tag, String msg, Throwable t);

    void info(String tag, String msg);

    void verbose(String tag, String msg);

    void warning(String tag, String msg);
}
