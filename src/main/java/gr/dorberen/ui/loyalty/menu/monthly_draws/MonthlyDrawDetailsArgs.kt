/*
 * Rebuilds the monthly draw a details screen was opened with from its argument bundle, under the
 * key monthlyDraw.
 */
package gr.dorberen.ui.loyalty.menu.monthly_draws

import android.os.Bundle
import androidx.navigation.NavArgs
import gr.dorberen.domain.loyalty.monthly_draw.MonthlyDraw

// The Args class Safe Args generates for loyaltyMonthlyDrawsDetailsFragment of res/xml/loyalty_menu_nav_graph.xml.
data class MonthlyDrawDetailsArgs(val monthlyDraw: MonthlyDraw) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MonthlyDrawDetailsArgs {
            // The class loader is set before getParcelable so the bundle can rebuild the
            // MonthlyDraw parcelable from this app's classes.
            bundle.setClassLoader(MonthlyDrawDetailsArgs::class.java.classLoader)
            // The argument is required: a missing or null draw throws instead of falling back to a
            // default.
            val monthlyDraw = bundle.getParcelable<MonthlyDraw>("monthlyDraw")
                ?: throw IllegalArgumentException("Argument \"monthlyDraw\" is missing and does not have an android:defaultValue")
            return MonthlyDrawDetailsArgs(monthlyDraw)
        }
    }
}
