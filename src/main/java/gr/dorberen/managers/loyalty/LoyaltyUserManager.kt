package gr.dorberen.managers.loyalty

import gr.dorberen.data.model.remote.response.loyalty.user.LoyaltyUser

/**
 * Holds the loyalty user of this session; LoyaltyRepository restores it from and stores it in the
 * preferences.
 */
class LoyaltyUserManager {
    var user: LoyaltyUser = LoyaltyUser()
    var isCommunicationsSelected: Boolean = false
}
