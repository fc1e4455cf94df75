/*
 * Sets up form fields and the soft keyboard: field set-up, showing the keyboard for a field, and
 * hiding it for a fragment.
 */
package gr.dorberen.utils.extensions

import android.content.Context
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment

/** Set-up of the text fields of the sign-in and registration forms. */
object EditTextUtils {

    /**
     * A one-line field that keeps taking focus on touch, also when its trailing icon changes. A
     * password type already keeps one line; setting isSingleLine on it would drop the masking.
     */
    @JvmStatic
    fun makeEditTextWithIconFocusable(editText: EditText) {
        // Only non-password fields are made single-line, so password masking is kept.
        if (editText.transformationMethod !is PasswordTransformationMethod) editText.isSingleLine = true
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
    }

    /** A person's name: words start in capitals. */
    @JvmStatic
    fun configureNameInput(editText: EditText) {
        // The input type is set before the focus set-up below, so its single-line change is
        // applied last.
        editText.inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_PERSON_NAME or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        makeEditTextWithIconFocusable(editText)
    }

    @JvmStatic
    fun showKeyboard(editText: EditText) {
        // The field takes focus first, because showSoftInput acts on the view that has focus.
        editText.requestFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT only asks for the keyboard; the system may decline to show it.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Hides the keyboard of the fragment's window; also after its view is gone. */
    @JvmStatic
    fun hideKeyboard(fragment: Fragment) {
        // A fragment that is no longer attached has no activity, so nothing happens.
        val activity = fragment.activity ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The token comes from the window's decor view, not the fragment's view, so this still
        // works after the fragment's view is destroyed.
        imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }
}
