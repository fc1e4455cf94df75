/*
 * Membership is read again on each call rather than stored, so init and the action button each use
 * its value at that moment. With no view attached every call does nothing, because each one
 * reaches the view through a null-safe call.
 */
package gr.dorberen.ui.loyalty.promo.fun_wheel

import app.base.BasePresenter
import gr.dorberen.managers.loyalty.LoyaltyUserManager

/**
 * Decides the fun wheel pop-up by membership: a member sees the spin and goes on to the wheel, any
 * other user sees the join offer and goes on to the registration.
 */
class PromoPresenter<V : FunWheelPromoView>(
    private val loyaltyUserManager: LoyaltyUserManager
) : BasePresenter<V>() {

    fun init() {
        if (loyaltyUserManager.isLoyaltyMember()) view?.showWheelResult() else view?.showUnregisteredPromo()
    }

    fun onActionClicked() {
        if (loyaltyUserManager.isLoyaltyMember()) view?.navigateToWheel() else view?.onJoinLoyaltyClicked()
    }

    fun onCloseClicked() {
        view?.close()
    }
}
