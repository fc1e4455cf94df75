/*
 * Callback that receives the dialog and the id of the pressed button.
 */
package app.dialog;

import com.afollestad.materialdialogs.MaterialDialog;

public interface ButtonChoiceCallback {
	void onButtonClicked(MaterialDialog dialog, int button);
}
