/*
 * Formats a points value for display.
 */
package gr.dorberen.utils.common;

import java.text.DecimalFormat;

/**
 * Points as the screens show them: grouped thousands, a decimal only where there is one.
 */
public final class PointsFormatter {

    private PointsFormatter() {
    }

    public static String format(float points) {
        // Uses the default locale's separators; 1234.56 gives "1,234.6" in English, and 1234 gives
        // "1,234".
        return new DecimalFormat("#,##0.#").format(points);
    }
}
