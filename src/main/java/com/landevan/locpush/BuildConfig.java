package com.landevan.locpush;

/**
 * The SDK's build constants, in the shape the build generates them.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String LIBRARY_PACKAGE_NAME = "com.landevan.locpush";
    public static final boolean LOG_ENABLED = true;
}
