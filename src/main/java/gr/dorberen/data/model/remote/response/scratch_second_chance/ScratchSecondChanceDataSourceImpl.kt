/*
 * Implements the second-chance data source over a Retrofit interface. User-scoped calls send the
 * token of the user stored in ScratchSecondChanceUserManager. Every call passes its Response
 * through bodyOrThrow, which returns the body of a successful reply and otherwise throws the
 * custom exception. Login and registration only return the user and store nothing, so callers must
 * save it with updateLocalScratchUser. Until then, the token-based calls send an empty token.
 */
package gr.dorberen.data.model.remote.response.scratch_second_chance

import com.squareup.moshi.Moshi
import gr.dorberen.data.manager.ScratchSecondChanceUserManager
import gr.dorberen.data.model.remote.response.scratch_second_chance.forgotPassword.ForgotPasswordRequest
import gr.dorberen.data.model.remote.response.scratch_second_chance.login.ScratchLoginRequest
import gr.dorberen.data.model.remote.response.scratch_second_chance.participation.RemoteScratchParticipationResultsResponse
import gr.dorberen.data.model.remote.response.scratch_second_chance.registration.ScratchRegistrationAddress
import gr.dorberen.data.model.remote.response.scratch_second_chance.registration.ScratchRegistrationRequest
import gr.dorberen.data.model.remote.response.scratch_second_chance.submit_codes.RemoteScratchSubmitCodesResponse
import gr.dorberen.data.model.remote.response.scratch_second_chance.submit_codes.ScratchSubmitCodesRequest
import gr.dorberen.data.model.remote.response.scratch_second_chance.submit_codes.ScratchTicketRequest
import gr.dorberen.data.model.remote.response.scratch_second_chance.user.RemoteScratchUserResponse
import gr.dorberen.data.network.ScratchSecondChanceApiInterface
import gr.dorberen.domain.scratch_second_chance.ScratchSecondChanceApiCustomException
import gr.dorberen.domain.scratch_second_chance.ScratchSecondChanceApiErrorResponseJsonAdapter
import gr.dorberen.domain.scratch_second_chance.user.entity.ScratchUser
import gr.dorberen.utils.ScreenTracker.BooleanUtils
import retrofit2.Response

/**
 * Calls the second-chance API with the session token of the stored user. A refused call throws
 * ScratchSecondChanceApiCustomException carrying the error body's code.
 */
class ScratchSecondChanceDataSourceImpl(
    private val api: ScratchSecondChanceApiInterface,
    private val userManager: ScratchSecondChanceUserManager
) : ScratchSecondChanceDataSource {

    /**
     * Built once with a plain Moshi instance and reused for every error body.
     */
    private val errorAdapter = ScratchSecondChanceApiErrorResponseJsonAdapter(Moshi.Builder().build())

    /**
     * isSuccessful covers status codes 200 to 299. A success with a null body, an error with no
     * error body, or an error body that reads as null throws NullPointerException from the
     * non-null assertion instead of the custom exception.
     */
    private fun <T> Response<T>.bodyOrThrow(): T =
        if (isSuccessful) body()!!
        else throw ScratchSecondChanceApiCustomException(errorAdapter.fromJson(errorBody()!!.string())!!)

    /**
     * A stored user with a null token gives the empty string, so requests are still sent, with an
     * empty token.
     */
    private fun token(): String = userManager.getUser().token.orEmpty()

    /**
     * Sends a checkbox state as the decimal text of BooleanUtils.toInt.
     */
    private fun flag(checked: Boolean): String = BooleanUtils.toInt(checked).toString()

    /**
     * The four checkboxes are sent as flag strings in the order listed, after the fixed 0 and the
     * town wrapped in ScratchRegistrationAddress.
     */
    override suspend fun registerScratchUser(
        name: String,
        surname: String,
        email: String,
        mobile: String,
        password: String,
        birthdate: Long,
        town: String,
        offersAndCommunicationsCheckBox: Boolean,
        marketingAndAnalyticsCheckBox: Boolean,
        opapCommunicationsCheckBox: Boolean,
        hlCommunicationsCheckBox: Boolean
    ): RemoteScratchUserResponse = api.postRegisterScratch(
        ScratchRegistrationRequest(
            name, surname, email, mobile, password, birthdate, 0, ScratchRegistrationAddress(town),
            flag(offersAndCommunicationsCheckBox), flag(marketingAndAnalyticsCheckBox),
            flag(opapCommunicationsCheckBox), flag(hlCommunicationsCheckBox)
        )
    ).bodyOrThrow()

    override suspend fun loginScratchUser(username: String, password: String): RemoteScratchUserResponse =
        api.postLoginScratch(ScratchLoginRequest(username, password, 0)).bodyOrThrow()

    override suspend fun getScratchUserByToken(): RemoteScratchUserResponse =
        api.getUserByToken(token()).bodyOrThrow()

    override suspend fun forgotPasswordScratchUser(email: String): RemoteScratchUserResponse =
        api.postForgotPassword(ForgotPasswordRequest(email)).bodyOrThrow()

    /**
     * Both conditions must hold, so a loggedIn that is null or false, or an empty token, reads as
     * logged out.
     */
    override fun isLocalScratchUserLoggedIn(): Boolean =
        userManager.getUser().loggedIn == true && token().isNotEmpty()

    override fun updateLocalScratchUser(scratchUser: ScratchUser) = userManager.setUser(scratchUser)

    /**
     * Each call submits one barcode as a single-ticket list, with the fixed values 0 and "1" and
     * false as the request's last field.
     */
    override suspend fun submitScratchCode(barcode: String): RemoteScratchSubmitCodesResponse =
        api.postSubmitCodes(ScratchSubmitCodesRequest(token(), listOf(ScratchTicketRequest(barcode, 0, "1")), false))
            .bodyOrThrow()

    override suspend fun getScratchParticipationResults(): RemoteScratchParticipationResultsResponse =
        api.getParticipationResults(token()).bodyOrThrow()
}
