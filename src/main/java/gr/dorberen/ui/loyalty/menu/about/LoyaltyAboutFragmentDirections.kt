/*
 * Offers the about fragment's only action, to the registration screen, as an argument-free
 * NavDirections built through the companion; the private constructor allows no instances.
 */
package gr.dorberen.ui.loyalty.menu.about

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import gr.dorberen.R

// The Directions class Safe Args generates for loyaltyAboutFragment of res/xml/loyalty_menu_nav_graph.xml.
class LoyaltyAboutFragmentDirections private constructor() {
    companion object {
        fun actionLoyaltyAboutFragmentToLoyaltyRegistrationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loyaltyAboutFragment_to_loyaltyRegistrationFragment)
    }
}
