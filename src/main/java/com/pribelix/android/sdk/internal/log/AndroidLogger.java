/*
 * Forwards each CommonLogger call to the android.util.Log method for the same level, passing tag,
 * message and throwable through unchanged; Logger registers one instance when its class loads.
 */
package com.pribelix.android.sdk.internal.log;

import android.util.Log;

public class AndroidLogger implements CommonLogger {
    @Override
    public void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    @Override
    public void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    @Override
    public void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    @Override
    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    @Override
    public void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    @Override
    public void warning(String tag, String msg) {
        Log.w(tag, msg);
    }
}
