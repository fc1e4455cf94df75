package gr.dorberen.managers.loyalty

import gr.dorberen.domain.loyalty.prize.Prize
import gr.dorberen.data.model.remote.response.loyalty.user.LoyaltyUser

/**
 * Holds the loyalty user of this session; LoyaltyRepository restores it from and stores it in the
 * preferences.
 */
class LoyaltyUserManager {
    /** The prize of the history whose details are open. */
    var currentPrize: Prize? = null

    /** A member holds the loyalty token the join gave. */
    fun isLoyaltyMember(): Boolean = user.loyaltyToken != null

    var user: LoyaltyUser = LoyaltyUser()
    var isCommunicationsSelected: Boolean = false
}
