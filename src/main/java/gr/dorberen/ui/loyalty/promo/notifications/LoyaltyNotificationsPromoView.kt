/*
 * setHeroImage comes from the presenter's init, and close ends both confirm and dismiss.
 */
package gr.dorberen.ui.loyalty.promo.notifications

import app.base.BaseView

/** The loyalty notifications pop-up. */
interface LoyaltyNotificationsPromoView : BaseView {
    fun setHeroImage()
    fun close()
}
