/*
 * Supplies the fixed rows that LoyaltyMenuAdapter binds. Titles double as row ids, and membersOnly
 * decides which rows are dimmed and inert before the user joins.
 */
package gr.dorberen.ui.loyalty.menu

import androidx.annotation.StringRes
import gr.dorberen.R

/** A row of the member menu; its title also tells the menu which screen it opens. */
data class LoyaltyMenuItem(@StringRes val titleRes: Int, val membersOnly: Boolean)

/** The member menu's rows, in the order they show. */
object MenuItemProvider {

    /**
     * A fresh list is built on every call, so a caller can keep it without sharing it with
     * another.
     */
    fun getMenuItems(): List<LoyaltyMenuItem> = listOf(
        LoyaltyMenuItem(R.string.history_menu_title, membersOnly = true),
        LoyaltyMenuItem(R.string.about_menu_title, membersOnly = false),
        LoyaltyMenuItem(R.string.details_menu_title, membersOnly = true),
        LoyaltyMenuItem(R.string.terms_menu_title, membersOnly = false)
    )
}
