package gr.dorberen.utils.DialogUtils;

import android.app.Activity;

import com.google.android.material.snackbar.Snackbar;

/**
 * Short notices shown over a screen.
 */
public final class Notifications {

    private Notifications() {
    }

    public static final class Snackbars {

        private Snackbars() {
        }

        /** Shows the text over the activity's content in a bar of the given colour. */
        public static void show(Activity activity, String text, int color) {
            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(color);
            snackbar.show();
        }
    }
}
