/*
 * Reports screen views to AnalyticsLogger under a name built from the fragment's class name.
 * startTracking and stopTracking share one set, so a fragment is reported only once until it is
 * removed.
 */
package gr.dorberen.utils.tracking

import androidx.fragment.app.Fragment
import app.jalvedor.AnalyticsLogger

/**
 * Screen views of fragments, named from their class: ScratchSecondChanceLoginFragment is
 * SCRATCH_SECOND_CHANCE_LOGIN. Sent through AnalyticsLogger.trackScreenView.
 */
object FragmentTracker {

    /**
     * Entries are the fragment instances themselves and stay here until stopTracking removes them.
     */
    private val tracked = mutableSetOf<Fragment>()

    @JvmStatic
    fun track(fragment: Fragment) {
        // track reports every time it is called, without checking the set.
        AnalyticsLogger.trackScreenView(fragment.activity, screenName(fragment))
    }

    /** Tracks the fragment once until stopTracking, however often it is asked. */
    @JvmStatic
    fun startTracking(fragment: Fragment) {
        // add returns false for a fragment already in the set, so repeated calls within one
        // tracking period do nothing.
        if (tracked.add(fragment)) {
            track(fragment)
        }
    }

    @JvmStatic
    fun stopTracking(fragment: Fragment) {
        tracked.remove(fragment)
    }

    /**
     * An underscore goes before each capital that follows a lowercase letter or digit, then
     * everything is upper-cased; for example, "ScratchSecondChanceLogin" becomes
     * "Scratch_Second_Chance_Login" and then "SCRATCH_SECOND_CHANCE_LOGIN".
     */
    private fun screenName(fragment: Fragment): String =
        fragment.javaClass.simpleName.removeSuffix("Fragment")
            .replace(Regex("(?<=[a-z0-9])(?=[A-Z])"), "_").uppercase()
}
