/*
 * Holds the seven loyalty channel opt-in flags as integers and turns them into a list of typed
 * LoyaltySubscription entries.
 */
package gr.dorberen.data.model.remote.response.loyalty

import gr.dorberen.data.model.remote.response.loyalty.user.LoyaltySubscription
import gr.dorberen.utils.enums.SubscriptionType

class LoyaltySubscriptions {
    /**
     * Flags start at 0, so any flag that is never set reads as false after conversion.
     */
    var offers: Int = 0
    var communications: Int = 0
    var email: Int = 0
    var sms: Int = 0
    var call: Int = 0
    var viber: Int = 0
    var push: Int = 0

    /**
     * Walks SubscriptionType.values() in declaration order and builds one entry per matched type,
     * treating any nonzero flag as enabled: sms = 1 or sms = 2 gives true, and sms = 0 gives
     * false.
     */
    fun toLoyaltySubscriptions(): ArrayList<LoyaltySubscription> {
        val loyaltySubscriptions = arrayListOf<LoyaltySubscription>()

        for (subscriptionType in SubscriptionType.values()) {
            val item = when (subscriptionType) {
                SubscriptionType.OFFERS -> {
                    LoyaltySubscription(subscriptionType, this.offers != 0)
                }
                SubscriptionType.COMMUNICATIONS -> {
                    LoyaltySubscription(subscriptionType, this.communications != 0)
                }
                SubscriptionType.EMAIL -> {
                    LoyaltySubscription(subscriptionType, this.email != 0)
                }
                SubscriptionType.SMS -> {
                    LoyaltySubscription(subscriptionType, this.sms != 0)
                }
                SubscriptionType.CALL -> {
                    LoyaltySubscription(subscriptionType, this.call != 0)
                }
                SubscriptionType.VIBER -> {
                    LoyaltySubscription(subscriptionType, this.viber != 0)

                }
                SubscriptionType.PUSH -> {
                    LoyaltySubscription(subscriptionType, this.push != 0)
                }
                else -> {
                    // Any SubscriptionType value outside the seven handled above skips to the next
                    // iteration, so it adds nothing to the list.
                    continue
                }
            }

            loyaltySubscriptions.add(item)
        }

        return loyaltySubscriptions
    }
}
