/*
 * Converts a remote user response, whose fields may all be null, into a ScratchUser with no nulls:
 * a missing value becomes 0, 0L, an empty string or false.
 */
package gr.dorberen.data.model.remote.response.scratch_second_chance.user.mapper

import gr.dorberen.data.model.remote.response.scratch_second_chance.user.RemoteScratchUserResponse
import gr.dorberen.domain.scratch_second_chance.user.entity.ScratchUser

class ScratchUserMapper {

    operator fun invoke(response: RemoteScratchUserResponse): ScratchUser = with(response) {
        // Each consent checkbox arrives as a string and is true only when it parses to the integer
        // 1. "1" gives true, while "0", "yes" or null give false. From the nested address only the
        // city is kept.
        ScratchUser(
            id = id ?: 0,
            email = email ?: "",
            firstName = firstName ?: "",
            lastName = lastName ?: "",
            birthdate = birthdate ?: 0L,
            mobileNumber = mobileNumber ?: "",
            address = address?.city ?: "",
            offersAndCommunicationsCheckbox = offersAndCommunicationsCheckbox?.let { it.toIntOrNull() == 1 } ?: false,
            marketingAndAnalyticsCheckBox = marketingAndAnalyticsCheckBox?.let { it.toIntOrNull() == 1 } ?: false,
            loyaltyCheckbox = loyaltyCheckbox?.let { it.toIntOrNull() == 1 } ?: false,
            opapServicesCheckbox = opapServicesCheckbox?.let { it.toIntOrNull() == 1 } ?: false,
            hlServicesCheckbox = hlServicesCheckbox?.let { it.toIntOrNull() == 1 } ?: false,
            token = token ?: "",
            loggedIn = loggedIn ?: false,
            status = status ?: "",
        )
    }
}
