/*
 * Declares Retrofit endpoints for two server scripts, loyalty.asp and fun_wheel.asp. Every call is
 * a form-encoded POST with one string in the field named data. Several methods share a path, so
 * the content of that string, not the URL, tells the server which operation to run. Suspend
 * methods return a Retrofit Response, so callers can check the status code and error body. The
 * other methods return an RxJava Flowable that emits the parsed body.
 */
package gr.dorberen.data.network

import gr.dorberen.data.model.remote.response.loyalty.LoyaltyJoinResponse
import gr.dorberen.data.model.remote.response.loyalty.LoyaltyOtpResponse
import gr.dorberen.data.model.remote.response.loyalty.history_prize.RemoteHistoryPrize
import gr.dorberen.data.model.remote.response.loyalty.participations.RemoteParticipations
import gr.dorberen.data.model.remote.response.loyalty.unitResponse.UnitResponse
import gr.dorberen.data.model.remote.response.scan.WheelPrizeFromScan.WheelPrizeFromScan

import io.reactivex.Flowable

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoyaltyApiInterface {
    /**
     * postLoyaltyOtp1 and postLoyaltyOtp post to the same script and parse the same response type.
     * They differ only in call style: one is a coroutine, the other is RxJava.
     */
    @POST("loyalty.asp")
    @FormUrlEncoded
    @JvmSuppressWildcards
    suspend fun postLoyaltyOtp1(
        @Field("data") data: String
    ): Response<LoyaltyOtpResponse>

    @POST("loyalty.asp")
    @FormUrlEncoded
    @JvmSuppressWildcards
    suspend fun postLoyaltyJoin(
        @Field("data") data: String
    ): Response<LoyaltyJoinResponse>

    /**
     * Discarding and claiming a wheel prize both parse the reply as UnitResponse, so the same
     * response type serves both actions.
     */
    @POST("fun_wheel.asp")
    @FormUrlEncoded
    @JvmSuppressWildcards
    suspend fun postDiscardWheelPrize(
        @Field("data") request: String,
    ): Response<UnitResponse>

    @POST("fun_wheel.asp")
    @FormUrlEncoded
    @JvmSuppressWildcards
    suspend fun getParticipationsByUser(
        @Field("data") request: String,
    ): Response<RemoteParticipations>

    @POST("fun_wheel.asp")
    @FormUrlEncoded
    @JvmSuppressWildcards
    suspend fun getWonPrizesByUserUseCase(
        @Field("data") request: String,
    ): Response<RemoteHistoryPrize>

    @POST("fun_wheel.asp")
    @FormUrlEncoded
    @JvmSuppressWildcards
    suspend fun postClaimWheelPrizeUseCase(
        @Field("data") request: String,
    ): Response<UnitResponse>

    /**
     * A Flowable return type needs an RxJava call adapter on the Retrofit instance. Failures then
     * reach subscribers through onError rather than as an unsuccessful Response.
     */
    @POST("loyalty.asp")
    @FormUrlEncoded
    @JvmSuppressWildcards
    fun postLoyaltyOtp(
        @Field("data") data: String
    ): Flowable<LoyaltyOtpResponse>

    @POST("fun_wheel.asp")
    @FormUrlEncoded
    @JvmSuppressWildcards
    fun getFunWheelPrizeFromScan(
        @Field("data") data: String
    ): Flowable<WheelPrizeFromScan>

    @POST("fun_wheel.asp")
    @FormUrlEncoded
    @JvmSuppressWildcards
    fun postDiscard(
        @Field("data") data: String
    ): Flowable<UnitResponse>

    @POST("loyalty.asp")
    @FormUrlEncoded
    @JvmSuppressWildcards
    fun postLoyaltyJoin1(
        @Field("data") data: String
    ): Flowable<LoyaltyJoinResponse>
}
