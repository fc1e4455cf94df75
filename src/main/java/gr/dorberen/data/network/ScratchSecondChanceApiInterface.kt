/*
 * Declares Retrofit endpoints for the scratch second-chance user service under the path
 * v1.0/hl/user. Account calls send a request object as the body. The two GET calls instead
 * identify the user by a header named token. Registration, login, password reset and token lookup
 * all parse the reply as RemoteScratchUserResponse, which ScratchUserMapper turns into a
 * ScratchUser. Submitting codes and reading participation results each have their own response
 * types.
 */
package gr.dorberen.data.network

import gr.dorberen.data.model.remote.response.scratch_second_chance.forgotPassword.ForgotPasswordRequest
import gr.dorberen.data.model.remote.response.scratch_second_chance.login.ScratchLoginRequest
import gr.dorberen.data.model.remote.response.scratch_second_chance.participation.RemoteScratchParticipationResultsResponse
import gr.dorberen.data.model.remote.response.scratch_second_chance.registration.ScratchRegistrationRequest
import gr.dorberen.data.model.remote.response.scratch_second_chance.submit_codes.RemoteScratchSubmitCodesResponse
import gr.dorberen.data.model.remote.response.scratch_second_chance.submit_codes.ScratchSubmitCodesRequest
import gr.dorberen.data.model.remote.response.scratch_second_chance.user.RemoteScratchUserResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface ScratchSecondChanceApiInterface {
    @POST("v1.0/hl/user/registerUser")
    suspend fun postRegisterScratch(@Body request: ScratchRegistrationRequest): Response<RemoteScratchUserResponse>

    /**
     * Only login sets the Content-Type header explicitly. The other body calls take whatever the
     * configured converter supplies.
     */
    @POST("v1.0/hl/user/login")
    @Headers("Content-Type: application/json")
    suspend fun postLoginScratch(@Body request: ScratchLoginRequest): Response<RemoteScratchUserResponse>

    @POST("v1.0/hl/user/forgotPassword")
    suspend fun postForgotPassword(@Body request: ForgotPasswordRequest): Response<RemoteScratchUserResponse>

    @POST("v1.0/hl/user/submitCodes")
    suspend fun postSubmitCodes(@Body request: ScratchSubmitCodesRequest): Response<RemoteScratchSubmitCodesResponse>

    /**
     * The token header value matches the token field of the user response, which ScratchUserMapper
     * replaces with an empty string when it is missing.
     */
    @GET("v1.0/hl/user/getParticipationResults")
    suspend fun getParticipationResults(@Header("token") token: String): Response<RemoteScratchParticipationResultsResponse>

    @GET("v1.0/hl/user/getUserFromToken")
    suspend fun getUserByToken(@Header("token") token: String): Response<RemoteScratchUserResponse>
}
