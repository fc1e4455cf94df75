/*
 * Implements the domain repository for the scratch second-chance feature by forwarding each call
 * to a data source and turning the result into a domain entity. Suspend calls pass the data source
 * result through one of three mappers, each invoked as a function: the user mapper serves login,
 * registration, password reset and token lookup, while participation results and code submission
 * have their own mappers. Local login state is read and written straight through the data source,
 * with no mapping.
 */
package gr.dorberen.data.model.remote.response.scratch_second_chance

import gr.dorberen.data.model.remote.response.scratch_second_chance.participation.mapper.ScratchParticipationResultMapper
import gr.dorberen.data.model.remote.response.scratch_second_chance.submit_codes.mapper.ScratchSubmitCodesMapper
import gr.dorberen.data.model.remote.response.scratch_second_chance.user.mapper.ScratchUserMapper
import gr.dorberen.domain.scratch_second_chance.ScratchSecondChanceRepository
import gr.dorberen.domain.scratch_second_chance.participation.entity.ScratchParticipation
import gr.dorberen.domain.scratch_second_chance.submit_codes.entity.ScratchSubmitCodesResult
import gr.dorberen.domain.scratch_second_chance.user.entity.ScratchUser
import app.jalvedor.FormatUtils as FormatHelper

/**
 * Each method only wires a data source call to its mapper, so any exception from either one
 * reaches the caller unchanged.
 */
class ScratchSecondChanceRepositoryImpl(
    private val dataSource: ScratchSecondChanceDataSource,

    private val scratchUserMapper: ScratchUserMapper,
    private val scratchParticipationResultMapper: ScratchParticipationResultMapper,
    private val scratchSubmitCodesMapper: ScratchSubmitCodesMapper,
) : ScratchSecondChanceRepository {
    override suspend fun forgotPasswordScratchUser(email: String): ScratchUser =
        scratchUserMapper(dataSource.forgotPasswordScratchUser(email))

    override suspend fun getScratchParticipationResults(): ScratchParticipation =
        scratchParticipationResultMapper(dataSource.getScratchParticipationResults())

    override suspend fun getScratchUserByToken(): ScratchUser =
        scratchUserMapper(dataSource.getScratchUserByToken())

    /**
     * Unlike the other reads, this one is not suspend and returns the data source answer without a
     * mapper.
     */
    override fun isLocalScratchUserLoggedIn(): Boolean = dataSource.isLocalScratchUserLoggedIn()

    override suspend fun loginScratchUser(username: String, password: String): ScratchUser =
        scratchUserMapper(dataSource.loginScratchUser(username, password))

    // Phone, birth date and the last text field are sent with fixed placeholder values.
    override suspend fun registerScratchUser(
        name: String,
        surname: String,
        email: String,
        password: String,
        offersAndCommunicationsCheckBox: Boolean,
        marketingAndAnalyticsCheckBox: Boolean,
        opapCommunicationsCheckBox: Boolean,
        hlCommunicationsCheckBox: Boolean
    ): ScratchUser =
        scratchUserMapper(
            dataSource.registerScratchUser(
                name,
                surname,
                email,
                "6911111111",
                password,
                FormatHelper.getTimestamp("1/1/1902", "dd/MM/yyyy"),
                "ACME",
                offersAndCommunicationsCheckBox,
                marketingAndAnalyticsCheckBox,
                opapCommunicationsCheckBox,
                hlCommunicationsCheckBox
            )
        )

    /**
     * The barcode is forwarded as given, with no check on its format or whether it is empty.
     */
    override suspend fun submitScratchCode(barcode: String): ScratchSubmitCodesResult =
        scratchSubmitCodesMapper(dataSource.submitScratchCode(barcode))

    /**
     * Hands the domain entity straight to the data source, and the return type is whatever that
     * call returns.
     */
    override fun updateLocalScratchUser(scratchUser: ScratchUser) =
        dataSource.updateLocalScratchUser(scratchUser)
}
