package gr.dorberen.utils;

/**
 * Helpers a tapped push's barcode goes through before it opens the ticket details.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    public static final class BarcodeUtils {

        private BarcodeUtils() {
        }

        /**
         * A classic game's 32-digit ticket id, as an automated push carries it, in the 57-digit
         * shape of a printed numerics barcode: the ticket check (FindWinningsPresenter.onBarcodeIntent)
         * finds the stored ticket by these first 32 digits and goes on with its full barcode.
         */
        public static String convert(String barcode) {
            StringBuilder printed = new StringBuilder(barcode);
            while (printed.length() < 57) printed.append('0');
            return printed.toString();
        }
    }
}
