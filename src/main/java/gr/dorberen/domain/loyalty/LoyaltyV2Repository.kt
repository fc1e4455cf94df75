/*
 * Declares the suspend operations for loyalty membership, phone verification by one-time code,
 * subscription updates, participations and prizes. Nullable return types fix which calls callers
 * must check for null.
 */
package gr.dorberen.domain.loyalty

import gr.dorberen.data.model.remote.response.loyalty.LoyaltyJoinResponse
import gr.dorberen.data.model.remote.response.loyalty.LoyaltyOtpResponse
import gr.dorberen.data.model.remote.response.loyalty.unitResponse.UnitResponse
import gr.dorberen.data.model.remote.response.loyalty.user.LoyaltySubscription
import gr.dorberen.domain.loyalty.history_prize.HistoryPrize
import gr.dorberen.domain.loyalty.participations.Participation
import java.util.ArrayList

interface LoyaltyV2Repository {
    suspend fun postLoyaltyUnsubscribe(): LoyaltyJoinResponse
    suspend fun postLoyaltyRegister(): LoyaltyJoinResponse

    suspend fun postOtpRequest(phone: String): LoyaltyOtpResponse
    suspend fun postOtpCodeValidation(
        phone: String,
        otpCode: String
    ): LoyaltyOtpResponse

    suspend fun postUpdateAllSubscriptions(
        subscriptions : ArrayList<LoyaltySubscription>
    ): LoyaltyJoinResponse

    /**
     * Null is part of the contract for this and the three prize methods below, so callers must
     * handle it, unlike the join and OTP calls.
     */
    suspend fun getParticipationByUserUseCase(): Participation?

    suspend fun getWonPrizesByUserUseCase(): gr.dorberen.domain.loyalty.history_prize.HistoryPrize?

    suspend fun postClaimWheelPrizeUseCase(prizeId: String): UnitResponse?

    suspend fun postDiscardPrizeUseCase(prizeId: String): UnitResponse?
}
