/*
 * Gives the wheel screen two actions without arguments, one to the prize page and one to the
 * default page; the caller chooses which one to navigate with.
 */
package gr.dorberen.ui.loyalty.wheel

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import gr.dorberen.R

// The Directions class Safe Args generates for loyaltyWheelFragment of res/xml/loyalty_wheel_of_fortune_nav_graph.xml.
class SpinAndWinNavigation private constructor() {
    companion object {
        fun toSpinAndWinPrize(): NavDirections = ActionOnlyNavDirections(R.id.toSpinAndWinPrize)

        fun toSpinAndWinDefault(): NavDirections = ActionOnlyNavDirections(R.id.toSpinAndWinDefault)
    }
}
