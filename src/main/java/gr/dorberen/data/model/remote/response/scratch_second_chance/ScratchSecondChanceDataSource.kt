/*
 * Declares the data-source contract for the scratch second-chance feature. It covers registering a
 * user with profile details and four consent flags, logging in, fetching the user by token,
 * password recovery, submitting a scanned barcode and reading participation results. Each of these
 * returns a remote response model. The network-facing calls are suspend functions, while the two
 * methods about the locally held user are plain synchronous calls.
 */
package gr.dorberen.data.model.remote.response.scratch_second_chance

import gr.dorberen.data.model.remote.response.scratch_second_chance.participation.RemoteScratchParticipationResultsResponse
import gr.dorberen.data.model.remote.response.scratch_second_chance.submit_codes.RemoteScratchSubmitCodesResponse
import gr.dorberen.data.model.remote.response.scratch_second_chance.user.RemoteScratchUserResponse
import gr.dorberen.domain.scratch_second_chance.user.entity.ScratchUser

interface ScratchSecondChanceDataSource {

    suspend fun registerScratchUser(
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
    ): RemoteScratchUserResponse

    suspend fun loginScratchUser(
        username: String,
        password: String
    ): RemoteScratchUserResponse

    /**
     * Takes no arguments, so whatever token it uses comes from state held by the implementation.
     */
    suspend fun getScratchUserByToken(): RemoteScratchUserResponse

    suspend fun forgotPasswordScratchUser(email: String): RemoteScratchUserResponse

    fun isLocalScratchUserLoggedIn(): Boolean

    fun updateLocalScratchUser(scratchUser: ScratchUser)

    suspend fun submitScratchCode(barcode: String): RemoteScratchSubmitCodesResponse

    suspend fun getScratchParticipationResults(): RemoteScratchParticipationResultsResponse

}
