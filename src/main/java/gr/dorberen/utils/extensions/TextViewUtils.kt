/*
 * Keeps paired labels at one text size.
 */
package gr.dorberen.utils.extensions

import android.util.TypedValue
import android.widget.TextView

/** Text helpers for views laid out side by side. */
object TextViewUtils {

    /** Gives both texts the smaller of their two sizes, so paired labels read alike. */
    @JvmStatic
    fun syncTextSizes(first: TextView, second: TextView) {
        // textSize is in pixels, so setting it back in COMPLEX_UNIT_PX avoids a second density
        // scaling; for example, sizes of 42px and 36px both become 36px.
        val size = minOf(first.textSize, second.textSize)
        first.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        second.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
}
