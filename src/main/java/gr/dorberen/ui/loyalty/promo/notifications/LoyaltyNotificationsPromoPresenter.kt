/*
 * Confirm makes one subscription call and closes only in its callback, so the pop-up stays until
 * the server answers. Dismiss closes at once and makes no call.
 */
package gr.dorberen.ui.loyalty.promo.notifications

import app.base.BasePresenter
import gr.dorberen.data.network.StateWrapper
import gr.dorberen.data.repository.LoyaltyRepository
import gr.dorberen.managers.loyalty.LoyaltyUserManager

/**
 * Asks a member to turn the loyalty notifications on: confirming turns every channel on at the
 * server and, once it agrees, keeps that with the member on the device; either answer closes.
 */
class LoyaltyNotificationsPromoPresenter<V : LoyaltyNotificationsPromoView>(
    private val loyaltyRepository: LoyaltyRepository,
    private val loyaltyUserManager: LoyaltyUserManager
) : BasePresenter<V>() {

    fun init() {
        view?.setHeroImage()
    }

    fun onConfirmClicked() {
        disposables.add(loyaltyRepository.postLoyaltySubscription(join = true, isSelected = true).subscribe { state ->
            if (state.status == StateWrapper.Status.SUCCESS && state.data?.code == LoyaltyRepository.SUCCESS_CODE) {
                // Local choices change only on a success status that carries the success code; any
                // refusal or failed status leaves them as they were.
                loyaltyUserManager.user.subscriptions.forEach { it.isSelected = true }
                loyaltyRepository.updateLoyaltyUserPrefs()
            }
            view?.close()
        })
    }

    fun onDismissClicked() {
        view?.close()
    }
}
