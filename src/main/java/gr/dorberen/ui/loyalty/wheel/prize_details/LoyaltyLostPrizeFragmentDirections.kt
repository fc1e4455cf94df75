/*
 * Gives the lost-prize screen one action without arguments, which the navigation controller
 * resolves by its action id.
 */
package gr.dorberen.ui.loyalty.wheel.prize_details

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import gr.dorberen.R

// The Directions class Safe Args generates for loyaltySpinAndLosePrizeFragment of res/xml/loyalty_wheel_of_fortune_nav_graph.xml.
class LoyaltyLostPrizeFragmentDirections private constructor() {
    companion object {
        fun toLoyaltyAboutFragment2(): NavDirections = ActionOnlyNavDirections(R.id.toLoyaltyAboutFragment2)
    }
}
