/*
 * Groups two static helpers in nested holders: BarcodeUtils pads a ticket id to barcode length,
 * and Notifications.Snackbars shows a coloured snackbar over an activity.
 */
package gr.dorberen.utils;

import android.app.Activity;

import com.google.android.material.snackbar.Snackbar;

/**
 * Helpers a tapped push's barcode goes through before it opens the ticket details, and the
 * notices screens show.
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
            // A 32-digit id gets 25 zeros appended to reach 57 characters; an input of 57 or more
            // characters is returned unchanged.
            StringBuilder printed = new StringBuilder(barcode);
            while (printed.length() < 57) printed.append('0');
            return printed.toString();
        }
    }

    /** Short notices shown over a screen. */
    public static final class Notifications {

        private Notifications() {
        }

        public static final class Snackbars {

            private Snackbars() {
            }

            /** Shows the text over the activity's content in a bar of the given colour. */
            public static void show(Activity activity, String text, int color) {
                // The bar attaches to the content view, so the activity must already have its
                // content set. It stays for Snackbar.LENGTH_LONG.
                Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);
                // color is an ARGB colour value, not a resource id.
                snackbar.getView().setBackgroundColor(color);
                snackbar.show();
            }
        }
    }
}
