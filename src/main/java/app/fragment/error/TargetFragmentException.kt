package app.fragment.error

import androidx.fragment.app.Fragment

/**
 * Thrown when there is a violation with the concept of target fragments.
 */
class TargetFragmentException(
    fragment: Fragment,
    private val targetFragment: Fragment,
    private val requestCode: Int
) : FragmentException(
    fragment, "Attempting to set target fragment "
            + targetFragment + " with request code "
            + requestCode + " for fragment " + fragment
)
