/*
 * Builds loyalty requests from the current user and forwards them to LoyaltyDataSource, returning
 * domain models or raw responses. Each method reads the user from LoyaltyUserManager at call time,
 * so the tokens sent always reflect the latest stored user. Prize queries send the loyalty token
 * plus a filter flag. Registration and subscription updates both fold subscription choices into a
 * LoyaltySubscriptions object, then pick the identity: the loyalty token if present, otherwise the
 * device id with the temporary token.
 */
package gr.dorberen.data.model.remote.response.loyalty

import gr.dorberen.data.model.remote.response.loyalty.history_prize.toHistoryPrize
import gr.dorberen.data.model.remote.response.loyalty.participations.toParticipation
import gr.dorberen.data.model.remote.response.loyalty.request.UserPrizeRequest
import gr.dorberen.data.model.remote.response.loyalty.unitResponse.UnitResponse
import gr.dorberen.data.model.remote.response.loyalty.user.LoyaltySubscription
import gr.dorberen.domain.loyalty.LoyaltyV2Repository
import gr.dorberen.domain.loyalty.history_prize.HistoryPrize
import gr.dorberen.domain.loyalty.participations.Participation
import gr.dorberen.managers.loyalty.LoyaltyUserManager
import gr.dorberen.utils.preferences.PreferencesHelper
import gr.dorberen.utils.extensions.toFlag
import gr.dorberen.utils.enums.SubscriptionType

import java.util.ArrayList

class LoyaltyV2RepositoryImpl(
    private val dataSource: LoyaltyDataSource,
    private val preferencesHelper: PreferencesHelper,
    private val loyaltyUserManager: LoyaltyUserManager
) : LoyaltyV2Repository {
    /**
     * Sends isActive "1" so the request asks only for active participations; toParticipation then
     * maps the remote response to the domain Participation.
     */
    override suspend fun getParticipationByUserUseCase(): Participation {
        val request = UserPrizeRequest(
            token = loyaltyUserManager.getUser().loyaltyToken,
            isActive = "1"
        )
        return dataSource.getParticipationByUser(request).toParticipation()
    }

    /**
     * The wonPrize "1" flag restricts the query to prizes the user has won, and toHistoryPrize
     * converts the result to the domain HistoryPrize.
     */
    override suspend fun getWonPrizesByUserUseCase(): HistoryPrize {
        val request = UserPrizeRequest(
            token = loyaltyUserManager.getUser().loyaltyToken,
            wonPrize = "1"
        )
        return dataSource.getWonPrizesByUser(request).toHistoryPrize()
    }

    /**
     * Unlike the two queries above, the UnitResponse is returned as received, with no mapping.
     */
    override suspend fun postClaimWheelPrizeUseCase(prizeId: String): UnitResponse {
        val request = UserPrizeRequest(
            token = loyaltyUserManager.getUser().loyaltyToken,
            prizeId = prizeId
        )
        return dataSource.postClaimWheelPrize(request)
    }

    /**
     * The caller's prizeId is placed in discardWeeklyId, not in prizeId, so the server reads it as
     * the weekly entry to discard.
     */
    override suspend fun postDiscardPrizeUseCase(prizeId: String): UnitResponse {
        val request = UserPrizeRequest(
            token = loyaltyUserManager.getUser().loyaltyToken,
            discardWeeklyId = prizeId
        )
        return dataSource.postDiscardPrize(request)
    }

    /**
     * Choices come from the manager's subscriptionState, not from a parameter. Each known type
     * sets its field to isSelected.toFlag(). Types not listed fall to else and are ignored. A type
     * listed twice keeps the last value. A type that never appears leaves its field at the
     * LoyaltySubscriptions default.
     */
    override suspend fun postLoyaltyRegister(): LoyaltyJoinResponse {
        val subscriptions = LoyaltySubscriptions()
        loyaltyUserManager.subscriptionState.subscriptions.forEach {
            when(it.type){
                SubscriptionType.OFFERS -> subscriptions.offers = it.isSelected.toFlag()
                SubscriptionType.COMMUNICATIONS -> subscriptions.communications = it.isSelected.toFlag()
                SubscriptionType.EMAIL -> subscriptions.email = it.isSelected.toFlag()
                SubscriptionType.SMS -> subscriptions.sms = it.isSelected.toFlag()
                SubscriptionType.CALL -> subscriptions.call = it.isSelected.toFlag()
                SubscriptionType.VIBER -> subscriptions.viber = it.isSelected.toFlag()
                SubscriptionType.PUSH -> subscriptions.push = it.isSelected.toFlag()
                else -> {}
            }
        }
        // Existing members join with their loyalty token, others with the device id and temporary token
        val loyaltyJoin = loyaltyUserManager.getUser().loyaltyToken?.run {
            LoyaltyJoin(
                subscriptions = subscriptions,
                token = loyaltyUserManager.getUser().loyaltyToken
            )
        }?: LoyaltyJoin(
            subscriptions = subscriptions,
            uuid = preferencesHelper.getDeviceId(),
            tmpToken = loyaltyUserManager.getUser().tmpToken
        )

        return dataSource.postLoyaltyRegister(loyaltyJoin)
    }

    override suspend fun postLoyaltyUnsubscribe(): LoyaltyJoinResponse {
        // loyaltyStatus is always sent as "false".
        val loyaltyUnsubscribe = LoyaltyUnsubscribe(loyaltyStatus = "false", token = loyaltyUserManager.getUser().loyaltyToken)
        return dataSource.postLoyaltyUnsubscribe(loyaltyUnsubscribe)
    }

    override suspend fun postOtpCodeValidation(phone: String, otpCode: String): LoyaltyOtpResponse {
        val token = loyaltyUserManager.getUser().tmpToken
        val loyaltyToken = loyaltyUserManager.getUser().loyaltyToken
        // edit is 1 only when the user already holds a loyalty token and null otherwise. This
        // marks the validation as an edit for existing members; for a new user it leaves the field
        // empty alongside a null token.
        val existingMember = if (loyaltyUserManager.getUser().loyaltyToken != null) 1 else null
        val loyaltyOTP = LoyaltyOtp(
            phoneNumber = phone,
            otp = otpCode,
            tmpToken = token,
            edit = existingMember,
            token = loyaltyToken
        )

        return dataSource.postOtpCodeValidation(loyaltyOTP)
    }

    override suspend fun postOtpRequest(phone: String): LoyaltyOtpResponse {
        // Only the phone and temporary token are supplied; otp, edit and token are left unset,
        // since no code exists yet at this step.
        val loyaltyOTP = LoyaltyOtp(
            phoneNumber = phone,
            tmpToken = loyaltyUserManager.getUser().tmpToken
        )

        return dataSource.postOtpRequest(loyaltyOTP)
    }

    /**
     * Applies the same type-to-field folding as postLoyaltyRegister, but to the caller's list. For
     * example, a list holding only EMAIL selected sets email from true.toFlag() and leaves every
     * other field at its default.
     */
    override suspend fun postUpdateAllSubscriptions(subscriptions: ArrayList<LoyaltySubscription>): LoyaltyJoinResponse {
        val loyaltySubscription = LoyaltySubscriptions()
        subscriptions.forEach {
            when(it.type){
                SubscriptionType.OFFERS -> loyaltySubscription.offers = it.isSelected.toFlag()
                SubscriptionType.COMMUNICATIONS -> loyaltySubscription.communications = it.isSelected.toFlag()
                SubscriptionType.EMAIL -> loyaltySubscription.email = it.isSelected.toFlag()
                SubscriptionType.SMS -> loyaltySubscription.sms = it.isSelected.toFlag()
                SubscriptionType.CALL -> loyaltySubscription.call = it.isSelected.toFlag()
                SubscriptionType.VIBER -> loyaltySubscription.viber = it.isSelected.toFlag()
                SubscriptionType.PUSH -> loyaltySubscription.push = it.isSelected.toFlag()
                else -> {}
            }
        }

        // The identity choice matches registration. A user without a loyalty token is identified
        // by device id and temporary token even when updating.
        val loyaltyJoin = loyaltyUserManager.getUser().loyaltyToken?.run {
            LoyaltyJoin(
                subscriptions = loyaltySubscription,
                token = loyaltyUserManager.getUser().loyaltyToken
            )
        }?: LoyaltyJoin(
            subscriptions = loyaltySubscription,
            uuid = preferencesHelper.getDeviceId(),
            tmpToken = loyaltyUserManager.getUser().tmpToken
        )
        return dataSource.postUpdateAllSubscriptions(loyaltyJoin)
    }
}
