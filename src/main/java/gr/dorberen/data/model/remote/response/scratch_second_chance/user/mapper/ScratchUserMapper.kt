package gr.dorberen.data.model.remote.response.scratch_second_chance.user.mapper

import gr.dorberen.data.model.remote.response.scratch_second_chance.user.RemoteScratchUserResponse
import gr.dorberen.domain.scratch_second_chance.user.entity.ScratchUser

/**
 * Missing fields fall back to 0, "" or false, so an absent id or birthdate reads the same as a
 * real 0.
 */
class ScratchUserMapper {

    fun invoke(response: RemoteScratchUserResponse): ScratchUser = with(response) {
        ScratchUser(
            id = id ?: 0,
            email = email ?: "",
            firstName = firstName ?: "",
            lastName = lastName ?: "",
            birthdate = birthdate ?: 0L,
            mobileNumber = mobileNumber ?: "",
            city = address?.city ?: "",
            hasAgreedOffersAndCommunication = offersAndCommunicationsCheckbox?.let { it.toIntOrNull() == 1 } ?: false,
            hasAgreedMarketingAndAnalytics = marketingAndAnalyticsCheckBox?.let { it.toIntOrNull() == 1 } ?: false,
            hasAgreedLoyalty = loyaltyCheckbox?.let { it.toIntOrNull() == 1 } ?: false,
            hasAgreedOpapServices = opapServicesCheckbox?.let { it.toIntOrNull() == 1 } ?: false,
            hasAgreedHlServices = hlServicesCheckbox?.let { it.toIntOrNull() == 1 } ?: false,
            token = token ?: "",
            loggedIn = loggedIn ?: false,
            status = status ?: "",
        )
    }
}
