package app.dialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The type Dialog button listener.
 */
public class DialogButtonListener implements MaterialDialog.SingleButtonCallback {
	private int negativeButtonId;
	private int positiveButtonId;
	private ButtonChoiceCallback listener;

	/**
	 * Instantiates a new Dialog button listener.
	 *
	 * @param listener the listener
	 * @param negativeButtonId the negative button id
	 * @param positiveButtonId the positive button id
	 */
	public DialogButtonListener(ButtonChoiceCallback listener, int negativeButtonId, int positiveButtonId) {
		// The argument order puts the negative button id before the positive one.
		this.listener = listener;
		this.negativeButtonId = negativeButtonId;
		this.positiveButtonId = positiveButtonId;
	}

	/**
	 * On click.
	 *
	 * @param dialog the dialog
	 * @param action the action
	 */
	@Override
	public void onClick(MaterialDialog dialog, DialogAction action) {
		// Only POSITIVE and NEGATIVE reach the callback, and NEUTRAL clicks are ignored. The
		// callback receives the stored id, not the action.
		switch (action) {
			case POSITIVE:
				listener.onButtonClicked(dialog, positiveButtonId);
				break;
			case NEGATIVE:
				listener.onButtonClicked(dialog, negativeButtonId);
				break;
		}
	}
}
