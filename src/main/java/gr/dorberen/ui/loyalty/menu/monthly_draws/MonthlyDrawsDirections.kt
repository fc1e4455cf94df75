/*
 * toMonthlyDrawDetails wraps a draw in a private directions object. The navigation controller
 * reads that object's action id and its one-entry argument bundle to open the draw's details.
 */
package gr.dorberen.ui.loyalty.menu.monthly_draws

import android.os.Bundle
import androidx.navigation.NavDirections
import gr.dorberen.R
import gr.dorberen.domain.loyalty.monthly_draw.MonthlyDraw

// The Directions class Safe Args generates for loyaltyMonthlyDrawsFragment of res/xml/loyalty_menu_nav_graph.xml.
class MonthlyDrawsDirections private constructor() {
    private data class ToMonthlyDrawDetails(val monthlyDraw: MonthlyDraw) : NavDirections {
        override fun getActionId(): Int = R.id.toMonthlyDrawDetails

        override fun getArguments(): Bundle {
            val result = Bundle()
            // This key must match the argument name that the details destination reads back.
            result.putParcelable("monthlyDraw", this.monthlyDraw)
            return result
        }
    }

    companion object {
        fun toMonthlyDrawDetails(monthlyDraw: MonthlyDraw): NavDirections = ToMonthlyDrawDetails(monthlyDraw)
    }
}
