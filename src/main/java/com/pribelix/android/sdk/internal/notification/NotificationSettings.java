/*
 * Holds one snapshot of a device's notification state: whether notifications are on, whether sound
 * is on, and an importance level. Instances come either from the protected three-argument
 * constructor or from Builder.build, and they have no setters, so they do not change afterwards.
 * equals and hashCode compare the three enum values, which lets callers tell whether a current
 * snapshot differs from a stored one. toJSON writes each value's description string. The two
 * nested enums convert between those description strings, the platform's importance integers and
 * their own constants.
 */
package com.pribelix.android.sdk.internal.notification;

import android.app.NotificationManager;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationSettings {

    /**
     * JSON keys written by toJSON; each value stored under them is the enum's description, not its
     * constant name.
     */
    private static final String NOTIFICATIONS_KEY = "notifications";
    private static final String SOUND = "sound";
    private static final String IMPORTANCE = "importance";

    private NotificationSettingStatus notifications;
    private NotificationSettingStatus sound;
    private NotificationImportance importance;

    protected NotificationSettings(NotificationSettingStatus notifications, NotificationSettingStatus sound, NotificationImportance importance) {
        this.notifications = notifications;
        this.sound = sound;
        this.importance = importance;
    }

    /**
     * Copies the builder's current values, so later builder calls do not affect this instance.
     */
    private NotificationSettings(Builder builder) {
        this.notifications = builder.notification;
        this.sound = builder.sound;
        this.importance = builder.importance;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;

        // Uses an exact class match rather than instanceof, so a subclass instance never equals a
        // plain NotificationSettings; a null or foreign argument returns false before the cast.
        if (obj.getClass() != getClass()) return false;

        NotificationSettings settings = (NotificationSettings) obj;
        if (settings == this) {
            return true;
        } else {
            // Enum constants are singletons, so == compares them by value; two snapshots that
            // differ in any one of the three fields are unequal.
            return getNotifications() == settings.getNotifications() &&
                    getSound() == settings.getSound() &&
                    getImportance() == settings.getImportance();
        }
    }

    public NotificationImportance getImportance() {
        return importance;
    }

    public NotificationSettingStatus getNotifications() {
        return notifications;
    }

    public NotificationSettingStatus getSound() {
        return sound;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal snapshots hash alike.
        return Objects.hash(notifications, sound, importance);
    }

    /**
     * Produces, for example,
     * {"notifications":"enabled","sound":"disabled","importance":"minimum"}; each field must be
     * non-null, since toString is called on it.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put(NOTIFICATIONS_KEY, notifications.toString());
        obj.put(SOUND, sound.toString());
        obj.put(IMPORTANCE, importance.toString());

        return obj;
    }

    public enum NotificationSettingStatus {
        ENABLED("enabled"),
        DISABLED("disabled"),
        UNKNOWN("unknown");

        private String description;

        NotificationSettingStatus(String description) {
            this.description = description;
        }

        /**
         * Reverse of toString: only the exact lowercase strings match, so "Enabled" or null yields
         * UNKNOWN rather than an exception.
         */
        public static NotificationSettingStatus fromString(String key) {
            if (key == null) return NotificationSettingStatus.UNKNOWN;

            switch (key) {
                case "enabled":
                    return NotificationSettingStatus.ENABLED;
                case "disabled":
                    return NotificationSettingStatus.DISABLED;
                default:
                    return NotificationSettingStatus.UNKNOWN;
            }
        }

        @Override
        public String toString() {
            return this.description;
        }
    }

    public enum NotificationImportance {
        /**
         * The second argument is the platform importance integer; UNKNOWN's -1000 is not among the
         * six constants matched in fromSystem, so fromSystem(UNKNOWN.getNumber()) returns UNKNOWN
         * again and the mapping round-trips for every constant.
         */
        UNKNOWN("unknown", -1000),
        NONE("none", NotificationManager.IMPORTANCE_NONE),
        MIN("minimum", NotificationManager.IMPORTANCE_MIN),
        LOW("low", NotificationManager.IMPORTANCE_LOW),
        DEFAULT("default", NotificationManager.IMPORTANCE_DEFAULT),
        HIGH("high", NotificationManager.IMPORTANCE_HIGH),
        MAX("max", NotificationManager.IMPORTANCE_MAX);

        private String description;
        private int number;

        NotificationImportance(String description, int number) {
            this.description = description;
            this.number = number;
        }

        /**
         * Maps a platform importance integer to its constant; any other value falls through to
         * UNKNOWN instead of failing.
         */
        public static NotificationImportance fromSystem(int importance) {
            switch (importance) {
                case NotificationManager.IMPORTANCE_NONE:
                    return NONE;
                case NotificationManager.IMPORTANCE_MIN:
                    return MIN;
                case NotificationManager.IMPORTANCE_LOW:
                    return LOW;
                case NotificationManager.IMPORTANCE_DEFAULT:
                    return DEFAULT;
                case NotificationManager.IMPORTANCE_HIGH:
                    return HIGH;
                case NotificationManager.IMPORTANCE_MAX:
                    return MAX;
                default:
                    return UNKNOWN;
            }
        }

        public int getNumber() {
            return number;
        }

        /**
         * Matches the description strings, not the constant names: "minimum" gives MIN, while
         * "min" or "MIN" gives UNKNOWN, and null also gives UNKNOWN.
         */
        public static NotificationImportance fromString(String importanceString) {
            if (importanceString == null) return UNKNOWN;

            switch (importanceString) {
                case "none":
                    return NONE;
                case "minimum":
                    return MIN;
                case "low":
                    return LOW;
                case "default":
                    return DEFAULT;
                case "high":
                    return HIGH;
                case "max":
                    return MAX;
                default:
                    return UNKNOWN;
            }
        }

        @Override
        public String toString() {
            return description;
        }
    }

    public static class Builder {
        /**
         * Every field starts as UNKNOWN, so build() with no setter calls yields an all-UNKNOWN
         * snapshot.
         */
        private NotificationSettingStatus notification = NotificationSettingStatus.UNKNOWN;
        private NotificationSettingStatus sound = NotificationSettingStatus.UNKNOWN;
        private NotificationImportance importance = NotificationImportance.UNKNOWN;

        public NotificationSettings build() {
            return new NotificationSettings(this);
        }

        /**
         * Each setter returns this so calls can be chained before build().
         */
        public Builder importance(NotificationImportance importance) {
            this.importance = importance;
            return this;
        }

        public Builder notificationsStatus(NotificationSettingStatus notification) {
            this.notification = notification;
            return this;
        }

        public Builder sound(NotificationSettingStatus sound) {
            this.sound = sound;
            return this;
        }
    }
}
