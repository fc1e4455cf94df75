/*
 * Holds small stateless helpers that loyalty and second-chance screens call as statics from Java.
 * The password checks return a string resource id, or -1 when the input is fine.
 */
package gr.dorberen.utils.ScreenTracker

import android.util.Patterns
import android.view.View
import gr.dorberen.R

/**
 * Flags sent to the loyalty API as numbers, the form checks of the loyalty and second-chance forms
 * and the fade-in of the loyalty toolbar.
 */
object BooleanUtils {
    /**
     * Maps true to 1 and false to 0.
     */
    @JvmStatic
    fun toInt(value: Boolean): Int = if (value) 1 else 0

    /**
     * A null or empty value is rejected before it reaches the matcher.
     */
    @JvmStatic
    fun isValidEmail(email: String?): Boolean =
        !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** A Greek mobile number: 10 digits starting with 69. */
    @JvmStatic
    fun isValidMobile(mobile: String?): Boolean = mobile != null && Regex("69\\d{8}").matches(mobile)

    /**
     * -1 for a usable password; else the message: it must not contain the e-mail's name, and it
     * needs at least 8 characters with a letter and a digit.
     */
    @JvmStatic
    fun getPasswordErrorRes(password: String, email: String): Int {
        // Without an '@', the whole e-mail is used as the name.
        val name = email.substringBefore('@')
        return when {
            name.isNotEmpty() && password.contains(name, ignoreCase = true) ->
                R.string.scratch_second_chance_password_validation_error_contains_email
            // "abcdefg1" passes this rule, while "abcdefgh" (no digit) and "abc1" (too short) get
            // the general message.
            password.length < 8 || password.none { it.isLetter() } || password.none { it.isDigit() } ->
                R.string.scratch_second_chance_password_validation_error
            else -> -1
        }
    }

    /** -1 when the confirmation repeats the password, else the mismatch message. */
    @JvmStatic
    fun getConfirmPasswordErrorRes(confirm: String, password: String): Int =
        if (confirm == password) -1 else R.string.scratch_second_chance_password_validation_error_mismatch

    /** Fades the view in from transparent after the delay. */
    @JvmStatic
    fun animateIn(view: View, delay: Long, duration: Long) {
        // Alpha is set to 0 first, so the fade starts from transparent even if the view was
        // already visible.
        view.alpha = 0f
        view.animate().alpha(1f).setStartDelay(delay).setDuration(duration).start()
    }
}
