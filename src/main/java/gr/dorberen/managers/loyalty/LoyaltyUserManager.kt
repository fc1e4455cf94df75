package gr.dorberen.managers.loyalty

import gr.dorberen.data.model.remote.response.loyalty.user.LoyaltyUser

/**
 * Holds the loyalty user of this session; LoyaltyRepository restores it from and stores it in the
 * preferences.
 */
class LoyaltyUserManager {
    var user: LoyaltyUser = LoyaltyUser()

    /** Whether the member has moved to the store app; the migration screens restore it. */
    var migrated: Boolean = false

    fun isMigrated(): Boolean = migrated

    var isCommunicationsSelected: Boolean = false
}
