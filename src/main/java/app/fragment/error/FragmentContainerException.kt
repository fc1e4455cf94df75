package app.fragment.error

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Container may be null; concatenation then writes "null" into the message instead of failing.
 */
class FragmentContainerException(
    fragment: Fragment,
    /**
     * The container {@link ViewGroup} the fragment was being added to.
     */
    private val container: ViewGroup?
) : FragmentException(
    fragment, "Attempting to use <fragment> tag to add fragment "
            + fragment
            + " to container "
            + container
)
