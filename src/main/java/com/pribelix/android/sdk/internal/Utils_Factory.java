/*
 * Dagger factory for the dependency-free Utils: get() returns a new Utils on each call, while
 * create() hands back one shared factory.
 */
package com.pribelix.android.sdk.internal;

import dagger.internal.Factory;

public final class Utils_Factory implements Factory<Utils> {

    @Override
    public Utils get() {
        return newInstance();
    }

    public static Utils_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Utils newInstance() {
        return new Utils();
    }

    /**
     * With this holder class, the JVM creates INSTANCE once, on first access.
     */
    private static final class InstanceHolder {
        private static final Utils_Factory INSTANCE = new Utils_Factory();
    }
}
