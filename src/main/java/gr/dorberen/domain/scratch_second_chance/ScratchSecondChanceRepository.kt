/*
 * Declares the scratch second-chance operations: suspend calls for fetching the user by token,
 * registering, logging in, password reset, participation results and code submission. Two
 * non-suspending calls update and query a locally stored user. All four account calls return a
 * ScratchUser, while participation and submission return their own result types.
 */
package gr.dorberen.domain.scratch_second_chance

import gr.dorberen.domain.scratch_second_chance.participation.entity.ScratchParticipation
import gr.dorberen.domain.scratch_second_chance.submit_codes.entity.ScratchSubmitCodesResult
import gr.dorberen.domain.scratch_second_chance.user.entity.ScratchUser

interface ScratchSecondChanceRepository {
    suspend fun getScratchUserByToken(): ScratchUser
    suspend fun registerScratchUser(
        name: String, surname: String, email: String, password: String,
        offersAndCommunicationsCheckBox: Boolean, marketingAndAnalyticsCheckBox: Boolean,
        opapCommunicationsCheckBox: Boolean, hlCommunicationsCheckBox: Boolean
    ): ScratchUser

    suspend fun loginScratchUser(username: String, password: String): ScratchUser
    suspend fun forgotPasswordScratchUser(email: String): ScratchUser
    suspend fun getScratchParticipationResults(): ScratchParticipation
    suspend fun submitScratchCode(barcode: String): ScratchSubmitCodesResult
    fun updateLocalScratchUser(scratchUser: ScratchUser)
    fun isLocalScratchUserLoggedIn(): Boolean
}
