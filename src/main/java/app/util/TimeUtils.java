/*
 * Converts a boxed seconds count to milliseconds, passing null through.
 */
package app.util;

public abstract class TimeUtils {
    public static final Long secondsToMillis(Long seconds) {
        return seconds != null ? seconds * 1000 : null;
    }
}
