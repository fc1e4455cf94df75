/*
 * Builds the app's modal MaterialDialog variants with one shared look: centered title, fixed
 * colors and two custom typefaces, and none of them can be cancelled by a back press or an outside
 * touch. The info, confirm, retry and error variants go through buildDialog, which shows the
 * dialog and then copies the host activity's system UI visibility onto it. The custom and message
 * variants build and show their own dialogs without that step. Every variant wires its buttons to
 * a DialogButtonListener carrying the caller's callback and a pair of int dialog types, so callers
 * tell dialogs apart by those numbers.
 */
package app.jalvedor;

import app.dialog.ButtonChoiceCallback;
import app.dialog.DialogButtonListener;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import gr.dorberen.R;

public abstract class DialogFactory {

    /**
     * Shared builder for the two-button dialogs; dialogType and finalDialogType go to the button
     * listener unchanged. Precondition: context must be an Activity, because its window is read
     * below; any other Context makes the cast throw ClassCastException after the dialog is already
     * showing.
     */
    private static MaterialDialog buildDialog(Context context,
                                              String title,
                                              String message,
                                              String negativeString,
                                              String positiveString,
                                              int dialogType,
                                              int finalDialogType,
                                              ButtonChoiceCallback choiceCallback) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(title)
                .content(message)
                .positiveText(positiveString)
                .negativeText(negativeString)
                .cancelable(false)
                .onAny(new DialogButtonListener(choiceCallback, dialogType, finalDialogType))
                .titleGravity(GravityEnum.CENTER)
                .contentGravity(GravityEnum.CENTER)
                .buttonsGravity(GravityEnum.START)
                .titleColorRes(R.color.commonBlack)
                .dividerColorRes(R.color.gray2)
                .positiveColorRes(R.color.black_metallic_light)
                .negativeColorRes(R.color.black_metallic_light)
                .typeface("pffutura_neu_medium_regular.otf", "pffutura_neu_book.otf");
        // show() both builds and displays the dialog, so the window exists from here on and the
        // flag changes below apply to a live window.
        MaterialDialog materialDialog = builder.show();

        // Show without focus first so the dialog adopts the activity's system UI visibility
        materialDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        materialDialog.show();
        // Copying the activity's decor flags, such as a hidden navigation bar, onto the dialog's
        // decor view keeps the dialog from changing that mode; the copy is made while the window
        // is still not focusable.
        View decorView = materialDialog.getWindow().getDecorView();
        decorView.setSystemUiVisibility(((Activity) context).getWindow().getDecorView().getSystemUiVisibility());
        // Clearing the flag last gives the dialog focus back so its buttons can take input.
        materialDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        return materialDialog;
    }

    /**
     * Warning dialog with Cancel and OK buttons and the fixed type pair 3 and 6, so the caller
     * supplies only the message.
     */
    public static MaterialDialog createInfoDialog(final Context context, final ButtonChoiceCallback choiceCallback, final String message) {
        return buildDialog(context,
                context.getString(R.string.warning),
                message,
                context.getString(R.string.cancel),
                context.getString(R.string.okay),
                3,
                6,
                choiceCallback);
    }

    /**
     * Body is the R.layout.dialog_custom view wrapped in a scroll view, with Update and Cancel
     * buttons. Because autoDismiss is false, a button press leaves the dialog open and the
     * listener or caller must dismiss it; the context is not cast, and no system UI flags are
     * copied.
     */
    public static MaterialDialog createCustomDialog(Context context,
                                                    ButtonChoiceCallback choiceCallback,
                                                    final int dialogType,
                                                    final int finalDialogType) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(context.getString(R.string.info_change_favorite))
                .positiveText(context.getString(R.string.update))
                .negativeText(context.getString(R.string.cancel))
                .cancelable(false)
                .autoDismiss(false)
                .onAny(new DialogButtonListener(choiceCallback, dialogType, finalDialogType))
                .titleGravity(GravityEnum.CENTER)
                .buttonsGravity(GravityEnum.START)
                .titleColorRes(R.color.commonBlack)
                .dividerColorRes(R.color.gray2)
                .positiveColorRes(R.color.black_metallic_light)
                .negativeColorRes(R.color.black_metallic_light)
                .typeface("pffutura_neu_medium_regular.otf", "pffutura_neu_book.otf")
                .customView(R.layout.dialog_custom, true);

        MaterialDialog materialDialog = builder.show();

        return materialDialog;
    }

    /**
     * Only the No button gets a label; the positive text is passed as null. finalDialogType fills
     * the listener's first type slot and yesDialogType the second.
     */
    public static MaterialDialog createConfirmDialog(final Context context,
                                                     final ButtonChoiceCallback choiceCallback,
                                                     final String message,
                                                     final int finalDialogType,
                                                     final int yesDialogType) {
        return buildDialog(context,
                context.getString(R.string.confirm),
                message,
                context.getString(R.string.no),
                null,
                finalDialogType,
                yesDialogType,
                choiceCallback);
    }

    /**
     * Same layout as the confirm dialog but with Cancel and Retry labels; finalDialogType again
     * takes the first type slot and retryDialogType the second.
     */
    public static MaterialDialog createRetryDialog(final Context context,
                                                   final ButtonChoiceCallback choiceCallback,
                                                   final String message,
                                                   final int finalDialogType,
                                                   final int retryDialogType) {
        return buildDialog(context,
                context.getString(R.string.confirm),
                message,
                context.getString(R.string.cancel),
                context.getString(R.string.retry),
                finalDialogType,
                retryDialogType,
                choiceCallback);
    }

    /**
     * The message is resolved from a string resource id, so messageResId must name a string
     * resource or getString throws Resources.NotFoundException. The first type is fixed at 7;
     * errorDialogType fills the second.
     */
    public static MaterialDialog createErrorDialog(Context context,
                                                   ButtonChoiceCallback choiceCallback,
                                                   int messageResId,
                                                   int errorDialogType) {

        Context context1 = context;
        return buildDialog(context1,
                context.getString(R.string.warning),
                context.getString(messageResId),
                context.getString(R.string.cancel),
                context.getString(R.string.ok),
                7,
                errorDialogType,
                choiceCallback);
    }

    /**
     * Single centered button: only positiveText is set, labelled with R.string.no. The listener
     * gets the fixed type 8 plus higherPriorityType, and with autoDismiss false the dialog stays
     * open after the press until something dismisses it.
     */
    public static MaterialDialog createMessageDialog(Context context,
                                                     ButtonChoiceCallback buttonChoiceCallback,
                                                     String message,
                                                     int higherPriorityType) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .title(context.getString(R.string.confirm))
                .positiveText(context.getString(R.string.no))
                .content(message)
                .cancelable(false)
                .autoDismiss(false)
                .onAny(new DialogButtonListener(buttonChoiceCallback, 8, higherPriorityType))
                .titleGravity(GravityEnum.CENTER)
                .buttonsGravity(GravityEnum.CENTER)
                .titleColorRes(R.color.commonBlack)
                .dividerColorRes(R.color.gray2)
                .positiveColorRes(R.color.black_metallic_light)
                .negativeColorRes(R.color.black_metallic_light)
                .typeface("pffutura_neu_medium_regular.otf", "pffutura_neu_book.otf");

        return builder.show();
    }
}
