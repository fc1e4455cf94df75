package gr.dorberen.utils.phone

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Phone calls the screens offer.
 */
object PhoneUtils {

    /** Opens the dialer with the number, for the user to place the call. */
    @JvmStatic
    fun call(activity: Activity, number: String) {
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }
}
