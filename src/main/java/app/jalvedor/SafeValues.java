/*
 * Provides null-to-default helpers, a string comparator that orders numeric strings by value, and
 * a short device vibration. The comparator field delegates to compareNumericAware, which uses
 * parseIntOrNegOne to decide for each pair whether to compare by number or as text.
 */
package app.jalvedor;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import java.util.Comparator;

public abstract class SafeValues {

    /**
     * Raw Comparator over strings that sorts "2" before "10" where plain text order would not.
     */
    public static Comparator numericAwareComparator = (Comparator<String>) (s1, s2) -> compareNumericAware(s1, s2);

    public static String orWhiteColor(String str) {
        return (str == null || str.isEmpty()) ? "#ffffff" : str;
    }

    public static Double unboxDouble(Double d) {
        return d != null ? Double.valueOf(d.doubleValue()) : Double.valueOf(0.0d);
    }

    public static Integer unboxInt(Integer num) {
        return num != null ? Integer.valueOf(num.intValue()) : Integer.valueOf(0);
    }

    public static Long unboxLong(Long l) {
        return l != null ? Long.valueOf(l.longValue()) : Long.valueOf(0L);
    }

    public static String nonNullString(String str) {
        return str != null ? str : "";
    }

    // numbers compare by value, anything else case-insensitively
    private static int compareNumericAware(String first, String second) {
        int firstValue = parseIntOrNegOne(first);
        int secondValue = parseIntOrNegOne(second);
        // Numeric order applies only when both strings parse: "10" against "9" gives 1, but "10"
        // against "x" falls back to text order. A literal "-1" also counts as non-numeric.
        return (firstValue == -1 || secondValue == -1) ? String.CASE_INSENSITIVE_ORDER.compare(first, second) : firstValue - secondValue;
    }

    private static int parseIntOrNegOne(String str) {
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            // Every non-numeric string that is compared prints a stack trace here.
            e.printStackTrace();
            return -1;
        }
    }

    public static void vibrate2(Context context) {
        // API 26 and later use a 100 ms one-shot VibrationEffect, and older versions use the
        // duration overload with the same 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100L);
        }
    }

}
