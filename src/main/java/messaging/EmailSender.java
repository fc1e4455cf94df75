/*
 * Shows a message as a long Android toast on the given activity. The class holds no state and
 * cannot be instantiated.
 */
package messaging;

import android.app.Activity;
import android.widget.Toast;

/**
 * Short notices on the results screens (a draw whose results are not available).
 */
public final class EmailSender {

    private EmailSender() {
    }

    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
