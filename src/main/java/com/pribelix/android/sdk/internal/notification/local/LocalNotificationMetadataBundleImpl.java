/*
 * Implements the metadata bundle as a mutable String-to-String HashMap with no synchronisation, so
 * concurrent callers must coordinate among themselves.
 */
package com.pribelix.android.sdk.internal.notification.local;

import com.pribelix.android.sdk.LocalNotificationMetadataBundle;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class LocalNotificationMetadataBundleImpl implements LocalNotificationMetadataBundle {

    private final Map<String, String> internalBundle = new HashMap<>();

    @Override
    public void clearAll() {
        internalBundle.clear();
    }

    @Override
    public boolean containsKey(String key) {
        return internalBundle.containsKey(key);
    }

    public Map<String, String> getInternalBundle() {
        // Returns the live map, not a copy, so changes made through it show up in the bundle.
        return internalBundle;
    }

    @Override
    public String getString(String key, String defaultValue) {
        // A key stored with a null value also yields the default: after putString("a", null),
        // getString("a", "x") returns "x" while containsKey("a") is true.
        final String foundValue = internalBundle.get(key);
        return foundValue != null ? foundValue : defaultValue;
    }

    @Override
    public boolean isEmpty() {
        return internalBundle.isEmpty();
    }

    @Override
    public Set<String> keys() {
        // HashMap's key set is a view backed by the map, so removing from it removes entries, and
        // its iteration order is unspecified.
        return internalBundle.keySet();
    }

    @Override
    public void putString(String key, String value) {
        internalBundle.put(key, value);
    }

    @Override
    public void remove(String key) {
        internalBundle.remove(key);
    }
}
