/*
 * Keeps the session's member (user) and the unsaved registration form (tmpUser) side by side.
 * Whether user carries a loyalty token decides which of the two the consent check reads.
 */
package gr.dorberen.managers.loyalty

import gr.dorberen.domain.loyalty.prize.Prize
import gr.dorberen.data.model.remote.response.loyalty.user.LoyaltyUser
import gr.dorberen.utils.enums.SubscriptionType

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

    /** Whether the member has moved to the store app; the migration screens restore it. */
    var migrated: Boolean = false

    fun isMigrated(): Boolean = migrated

    var isCommunicationsSelected: Boolean = false

    /** The registration form's choices until the user joins; the screens edit it while [user] has no token. */
    var tmpUser: LoyaltyUser = LoyaltyUser()

    /** The member's details as the details screen shows them. */
    val profile: LoyaltyUser get() = user

    /**
     * currentUser and profile both return user itself rather than a copy, so changes made through
     * them reach the stored member.
     */
    fun currentUser(): LoyaltyUser = user

    /**
     * Returns the form. For example, with no token on user and a selected COMMUNICATIONS
     * subscription in tmpUser, isInformationAccepted is true, even though isSubscribed, which
     * reads user only, may be false.
     */
    fun fallbackUser(): LoyaltyUser = tmpUser

    /** The news and communications consent of the user being edited (the member, else the form). */
    val isInformationAccepted: Boolean
        get() = (if (user.loyaltyToken != null) user else tmpUser).subscriptions
            .any { it.type == SubscriptionType.COMMUNICATIONS && it.isSelected }

    /** True when the member receives anything on at least one channel. */
    fun isSubscribed(): Boolean = user.subscriptions.any { it.isSelected }
}
