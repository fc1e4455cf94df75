package app.jalvedor;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class FormatUtils {

    public static DecimalFormat decimalFormat = new DecimalFormat("#0.0", new DecimalFormatSymbols(Locale.getDefault()));

    public static String toColumnLetter(int i) {
        if (!"el".equalsIgnoreCase(Locale.getDefault().getLanguage())) {
            // 1 maps to 'A'
            return (i <= 0 || i >= 27) ? "" : String.valueOf((char) (i + 64));
        }
        // Greek letters: 1 maps to capital alpha, 6 is written as "ΣΤ"
        if (i == 6) {
            return "ΣΤ";
        }
        // Shift by one so 7 maps to zeta after the ΣΤ slot; 19 needs no shift because the code
        // point after rho is unassigned.
        if (i > 6 && i <= 18) {
            i--;
        }
        return (i <= 0 || i >= 26) ? "" : String.valueOf((char) (i + 912));
    }

    public static boolean isBlank(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * Only the last digit decides; negative input always gets "th".
     */
    public static String ordinalSuffix(int i) {
        int lastDigit = i % 10;
        return lastDigit != 1 ? lastDigit != 2 ? lastDigit != 3 ? "th" : "rd" : "nd" : "st";
    }

}
