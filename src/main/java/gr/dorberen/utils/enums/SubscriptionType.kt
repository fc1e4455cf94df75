/*
 * Names seven subscription choices, each carrying the string resource ID used as its label.
 */
package gr.dorberen.utils.enums

import gr.dorberen.R

/**
 * The title is an Android string resource ID, so it must be resolved before display.
 */
enum class SubscriptionType(val title: Int) {
    OFFERS(R.string.loyalty_registration_choice_offers_check_box),
    COMMUNICATIONS(R.string.loyalty_registration_choice_communications_check_box),
    EMAIL(R.string.loyalty_subscriptions_email),
    SMS(R.string.loyalty_subscriptions_sms),
    CALL(R.string.loyalty_subscriptions_call),
    VIBER(R.string.loyalty_subscriptions_viber),
    PUSH(R.string.loyalty_subscriptions_push)
}
