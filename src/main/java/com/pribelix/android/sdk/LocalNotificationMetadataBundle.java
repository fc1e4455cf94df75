/*
 * Declares a string-only key-value store for a local notification's metadata, with lookup by key,
 * a default for absent keys, removal and clearing.
 */
package com.pribelix.android.sdk;

import java.util.Set;

/**
 * Metadata a local notification carries, as a push would.
 */
public interface LocalNotificationMetadataBundle {
    void clearAll();

    boolean containsKey(String key);

    String getString(String key, String defaultValue);

    boolean isEmpty();

    Set<String> keys();

    void putString(String key, String value);

    void remove(String key);
}
