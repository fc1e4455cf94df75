/*
 * Wraps NavController.navigate. One overload checks the current destination first; the other
 * navigates unconditionally.
 */
package gr.dorberen.utils.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigation from a fragment that may already be leaving: an action runs only while the graph is
 * still at the destination that asks for it, so a second tap during a transition does nothing.
 */
object NavigationHelper {

    @JvmStatic
    fun navigate(navController: NavController, direction: NavDirections, currentDestinationId: Int) {
        // If the controller has no current destination, or has already moved on, the action is
        // ignored.
        if (navController.currentDestination?.id == currentDestinationId) {
            navController.navigate(direction)
        }
    }

    @JvmStatic
    fun navigate(navController: NavController, destinationId: Int) {
        // This overload has no destination check, so a repeated call navigates again.
        navController.navigate(destinationId)
    }
}
