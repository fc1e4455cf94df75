/*
 * Holds a constant with a leading space, so it can be appended directly to a number.
 */
package gr.dorberen.utils;

/**
 * Fixed pieces of text that screens put after values.
 */
public final class TextConstants {

    /** Follows a number of points, e.g. "10" + POINTS_SUFFIX. */
    public static final String POINTS_SUFFIX = " points";

    private TextConstants() {
    }
}
