/*
 * Declares the suspend calls for the loyalty feature: joining, unsubscribing and updating
 * subscriptions, requesting and checking one-time codes, and reading, discarding or claiming
 * prizes. Each call takes one request object and returns one parsed response, so callers must
 * invoke them from a coroutine.
 */
package gr.dorberen.data.model.remote.response.loyalty

import gr.dorberen.data.model.remote.response.loyalty.history_prize.RemoteHistoryPrize
import gr.dorberen.data.model.remote.response.loyalty.participations.RemoteParticipations
import gr.dorberen.data.model.remote.response.loyalty.request.UserPrizeRequest
import gr.dorberen.data.model.remote.response.loyalty.unitResponse.UnitResponse

interface LoyaltyDataSource {

    /// User availability
    suspend fun postLoyaltyRegister(registrationRequest: LoyaltyJoin): LoyaltyJoinResponse
    suspend fun postLoyaltyUnsubscribe(unsubscribeRequest: LoyaltyUnsubscribe): LoyaltyJoinResponse
    /**
     * Sends the same LoyaltyJoin shape as registration and gets the same response type back.
     */
    suspend fun postUpdateAllSubscriptions(subscriptionRequest: LoyaltyJoin): LoyaltyJoinResponse

    /// Otp
    suspend fun postOtpRequest(otpRequest: LoyaltyOtp): LoyaltyOtpResponse
    suspend fun postOtpCodeValidation(otpValidationRequest: LoyaltyOtp): LoyaltyOtpResponse

    /// Prizes
    suspend fun getParticipationByUser(userPrizeRequest: UserPrizeRequest): RemoteParticipations
    suspend fun getWonPrizesByUser(userPrizeRequest: UserPrizeRequest): RemoteHistoryPrize
    suspend fun postDiscardPrize(userPrizeRequest: UserPrizeRequest): UnitResponse
    suspend fun postClaimWheelPrize(userPrizeRequest: UserPrizeRequest): UnitResponse
}
