/*
 * The presenter calls one of the two show methods at start, then navigateToWheel or
 * onJoinLoyaltyClicked on the action button.
 */
package gr.dorberen.ui.loyalty.promo.fun_wheel

import app.base.BaseView

/** The fun wheel pop-up: the join offer for a user who has not joined, else the spin a member has. */
interface FunWheelPromoView : BaseView {
    fun showUnregisteredPromo()
    fun showWheelResult()
    fun navigateToWheel()
    fun onJoinLoyaltyClicked()
    fun close()
}
