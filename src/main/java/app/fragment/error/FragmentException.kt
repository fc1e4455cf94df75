package app.fragment.error

import androidx.fragment.app.Fragment

/**
 * Base for fragment errors; keeps the offending fragment for handlers beyond the message text.
 */
abstract class FragmentException(
    fragment: Fragment,
    message: String
) : RuntimeException(message) {

    /**
     * The broken fragment
     * @return The {@link Fragment} that caused this violation
     */
    val fragment: Fragment = fragment
}
