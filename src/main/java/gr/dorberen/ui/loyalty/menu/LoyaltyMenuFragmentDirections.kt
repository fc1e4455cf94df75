/*
 * Gives the menu fragment one NavDirections per destination. Each is an ActionOnlyNavDirections
 * that wraps an action id and carries no arguments. The private constructor leaves the companion's
 * factory methods as the only way in.
 */
package gr.dorberen.ui.loyalty.menu

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import gr.dorberen.R

// The Directions class Safe Args generates for loyaltyMenuFragment of res/xml/loyalty_menu_nav_graph.xml.
class LoyaltyMenuFragmentDirections private constructor() {
    /**
     * None of these actions takes arguments, so each result's argument bundle is empty.
     */
    companion object {
        fun actionLoyaltyMenuFragmentToLoyaltyMyHistoryNavGraph(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loyaltyMenuFragment_to_loyalty_my_history_nav_graph)

        fun actionLoyaltyMenuFragmentToLoyaltyAboutFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loyaltyMenuFragment_to_loyaltyAboutFragment)

        fun actionLoyaltyMenuFragmentToLoyaltyDetailsEditNavGraphNew(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loyaltyMenuFragment_to_loyalty_details_edit_nav_graph_new)

        fun actionLoyaltyMenuFragmentToMoveToOpapStoreFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loyaltyMenuFragment_to_moveToOpapStoreFragment)
    }
}
