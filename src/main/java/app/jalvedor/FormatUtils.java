/*
 * Turns numbers, column indexes and times into display strings, and parses date strings back into
 * timestamps. The number formatters build a fresh DecimalFormat per call with '.' as the grouping
 * separator, while the shared decimalFormat field uses the default locale's symbols. The time
 * helpers build their formatters per call and return "n/a" or 0 instead of throwing.
 * formatDateTime and formatTime are fixed-pattern wrappers around reformatTime.
 */
package app.jalvedor;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public abstract class FormatUtils {

    /**
     * Shared static formatter with one required integer digit and exactly one fraction digit, so
     * 3.25 prints as "3.2" under DecimalFormat's default half-even rounding. DecimalFormat is not
     * synchronized, so concurrent callers must not use it at the same time.
     */
    public static DecimalFormat decimalFormat = new DecimalFormat("#0.0", new DecimalFormatSymbols(Locale.getDefault()));

    /**
     * Values outside the supported range return an empty string rather than throwing; for example,
     * 3 gives "C" outside Greek locales.
     */
    public static String toColumnLetter(int i) {
        if (!"el".equalsIgnoreCase(Locale.getDefault().getLanguage())) {
            // 1 maps to 'A'
            return (i <= 0 || i >= 27) ? "" : String.valueOf((char) (i + 64));
        }
        // Greek letters: 1 maps to capital alpha, 6 is written as "ΣΤ"
        if (i == 6) {
            return "ΣΤ";
        }
        // Columns after the sixth shift down by one because "ΣΤ" took slot 6. So i=7 becomes 6 and
        // maps to code point 918, while i=19 is not shifted and maps to 931, which means code
        // point 930 is never returned.
        if (i > 6 && i <= 18) {
            i--;
        }
        return (i <= 0 || i >= 26) ? "" : String.valueOf((char) (i + 912));
    }

    public static boolean isBlank(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * Only the last decimal digit decides: 1 gives "st", 2 gives "nd", 3 gives "rd", and every
     * other digit, including 0, gives "th".
     */
    public static String ordinalSuffix(int i) {
        int lastDigit = i % 10;
        return lastDigit != 1 ? lastDigit != 2 ? lastDigit != 3 ? "th" : "rd" : "nd" : "st";
    }

    /**
     * Rounds to whole units and appends the euro sign, so with a locale that groups by three,
     * 1234567.6 becomes "1.234.568€". The decimal separator stays the locale's own.
     */
    public static String formatEuro(double displayableValue) {
        String eurSign = "\u20ac";
        DecimalFormat formatter = new DecimalFormat();
        DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();

        symbols.setGroupingSeparator('.');
        formatter.setDecimalFormatSymbols(symbols);
        formatter.setMaximumFractionDigits(0);

        return formatter.format(displayableValue) + eurSign;
    }

    /**
     * Puts the euro sign in front and keeps at least two fraction digits, with ',' as the decimal
     * separator: with a locale that groups by three, 1234.5 becomes "€1.234,50".
     */
    public static String formatEuroDecimal(double displayableValue) {
        String eurSign = "\u20ac";
        DecimalFormat formatter = new DecimalFormat();
        DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();

        formatter.setDecimalSeparatorAlwaysShown(false);

        symbols.setDecimalSeparator(',');
        symbols.setGroupingSeparator('.');
        formatter.setDecimalFormatSymbols(symbols);
        formatter.setMinimumFractionDigits(2);

        return eurSign + formatter.format(displayableValue);
    }

    /**
     * Uses the same separators as formatEuroDecimal but requires no fraction digits, so 1234567
     * becomes "1.234.567".
     */
    public static String formatNumber(long displayableValue) {
        DecimalFormat formatter = new DecimalFormat();
        DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();

        formatter.setDecimalSeparatorAlwaysShown(false);

        symbols.setDecimalSeparator(',');
        symbols.setGroupingSeparator('.');
        formatter.setDecimalFormatSymbols(symbols);
        formatter.setMinimumFractionDigits(0);

        return formatter.format(displayableValue) ;
    }

    /**
     * ts is in epoch milliseconds and is rendered in the default locale and time zone.
     */
    public static String formatDate(String format, long ts) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(ts);
    }

    /**
     * Parses timeString with fromFormat and renders it again with toFormat. Any failure, including
     * a null input, is printed and "n/a" is returned.
     */
    public static String reformatTime(String fromFormat, String timeString, String toFormat) {
        String formattedTime = "n/a";

        DateFormat toFormatter = new SimpleDateFormat(toFormat, Locale.getDefault());
        SimpleDateFormat fromFormatter = new SimpleDateFormat(fromFormat, Locale.getDefault());


        try {
            formattedTime = toFormatter.format(fromFormatter.parse(timeString));
        } catch (Exception p) {
            p.printStackTrace();
        }

        return formattedTime;
    }

    public static String formatTimestamp(long timestamp, String format) {
        String formattedDate = "n/a";
        try {
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            // The timestamp is taken in seconds, and multiplying by 1000 gives the milliseconds
            // that Calendar expects.
            calendar.setTimeInMillis(timestamp * 1000L);
            formattedDate = android.text.format.DateFormat.format(format, calendar).toString();
        } catch (Exception e) {
            //nothing here
        }
        return formattedDate;
    }

    /**
     * Epoch milliseconds of a date written in the given format, or 0 when it does not parse.
     */
    public static long getTimestamp(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.ENGLISH).parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns midnight of the current day in the default time zone, with every field below the day
     * cleared.
     */
    public static Calendar startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static String formatDateTime(String timeString) {
        return reformatTime("yyyy-MM-dd HH:mm:ss", timeString, "HH:mm");
    }

    /**
     * Drops the seconds, so "14:05:30" becomes "14:05".
     */
    public static String formatTime(String str) {
        return reformatTime("HH:mm:ss", str, "HH:mm");
    }

}
