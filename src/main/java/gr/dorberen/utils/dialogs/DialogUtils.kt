/*
 * Builds one kind of MaterialDialog, with a centred message, an OK button and an optional title.
 * The Activity extensions below are shorthands for it.
 */
package gr.dorberen.utils.dialogs

import android.app.Activity
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import gr.dorberen.R

/**
 * Message dialogs of the loyalty and second-chance screens, styled like app.jalvedor.DialogFactory's:
 * a title, a message and one OK button, whose press runs onButtonClicked.
 */
object DialogUtils {

    /** A titleRes of 0 shows no title. */
    @JvmStatic
    @JvmOverloads
    fun show(activity: Activity, titleRes: Int, messageRes: Int, onButtonClicked: () -> Unit = {}): MaterialDialog {
        // The dialog cannot be cancelled, so OK is the only way to close it and onButtonClicked
        // always runs when it closes.
        val builder = MaterialDialog.Builder(activity)
            .content(messageRes)
            .positiveText(R.string.ok)
            .cancelable(false)
            .onPositive { _, _ -> onButtonClicked() }
            .titleGravity(GravityEnum.CENTER)
            .contentGravity(GravityEnum.CENTER)
            .titleColorRes(R.color.commonBlack)
            .positiveColorRes(R.color.black_metallic_light)
            .typeface("pffutura_neu_medium_regular.otf", "pffutura_neu_book.otf")
        // A title is set only when titleRes is nonzero.
        if (titleRes != 0) {
            builder.title(titleRes)
        }
        // The dialog is shown immediately, and the returned instance lets the caller dismiss it.
        return builder.show()
    }
}

/**
 * The error and warning variants build the same dialog, whose OK button does nothing beyond
 * closing it.
 */
fun Activity.showErrorDialog(titleRes: Int, messageRes: Int) = DialogUtils.show(this, titleRes, messageRes)

fun Activity.showWarningDialog(titleRes: Int, messageRes: Int) = DialogUtils.show(this, titleRes, messageRes)

/**
 * Success dialogs have no title, and their action is required.
 */
fun Activity.showSuccessDialog(messageRes: Int, onButtonClicked: () -> Unit) =
    DialogUtils.show(this, 0, messageRes, onButtonClicked)
