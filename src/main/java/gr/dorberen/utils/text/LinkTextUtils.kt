/*
 * Adds spans to TextViews. applyLink styles parts of a resource string by character position and
 * makes no click handling. setLinks finds parts by text and makes them tappable.
 */
package gr.dorberen.utils.text

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

/** Texts with parts that look like links, or that act as links. */
object LinkTextUtils {

    /**
     * Shows the string with each part between a pair of bounds (start, end, start, end, ...) in
     * bold and the view's link colour. The bounds must lie within the string of each language.
     */
    @JvmStatic
    fun applyLink(textView: TextView, context: Context, textRes: Int, vararg bounds: Int) {
        val text = SpannableString(context.getString(textRes))
        // Bounds are read in pairs; with (5, 10, 20, 25) the spans cover [5, 10) and [20, 25), and
        // an odd last bound is ignored.
        for (i in 0 until bounds.size - 1 step 2) {
            text.setSpan(StyleSpan(Typeface.BOLD), bounds[i], bounds[i + 1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The colour is the view's default link colour at call time; bounds outside the string
            // make setSpan throw.
            text.setSpan(ForegroundColorSpan(textView.linkTextColors.defaultColor), bounds[i], bounds[i + 1],
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = text
    }

    /** Makes the first place of each pair's text in the view's text a link that runs its listener. */
    @JvmStatic
    fun setLinks(textView: TextView, vararg links: Pair<String, View.OnClickListener>) {
        // Builds on the view's current text, so spans already on it are kept.
        val text = SpannableString(textView.text)
        for ((part, listener) in links) {
            // Only the first occurrence becomes a link; parts not found are skipped.
            val start = text.indexOf(part)
            if (start < 0) continue
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = listener.onClick(widget)
            }, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = text
        // LinkMovementMethod is what passes taps to the ClickableSpans; without it, the links
        // would not respond.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
