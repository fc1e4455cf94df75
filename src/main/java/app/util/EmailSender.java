/*
 * Static helper that builds a mailto intent for the address. It starts the intent only when some
 * installed app can handle it, so nothing is thrown when none can.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the user's mail app with a message to the given address.
 */
public final class EmailSender {

    private EmailSender() {
    }

    public static void sendEmail(Activity activity, String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
