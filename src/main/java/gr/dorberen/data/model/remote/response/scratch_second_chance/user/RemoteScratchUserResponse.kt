/*
 * Holds a user record whose fields are all nullable, with a nested RemoteScratchUserAddress and
 * checkbox flags stored as strings.
 */
package gr.dorberen.data.model.remote.response.scratch_second_chance.user

/**
 * Birthdate is a Long while yearOfBirth is a String, so the two are not kept in step here.
 */
data class RemoteScratchUserResponse(
    val id: Int?,
    val email: String?,
    val password: String?,
    val firstName: String?,
    val lastName: String?,
    val birthdate: Long?,
    val mobileNumber: String?,
    val address: RemoteScratchUserAddress?,
    val yearOfBirth: String?,
    val offersAndCommunicationsCheckbox: String?,
    val marketingAndAnalyticsCheckBox: String?,
    val loyaltyCheckbox: String?,
    val opapServicesCheckbox: String?,
    val hlServicesCheckbox: String?,
    val socialMediaSrc: String?,
    val socialMediaToken: String?,
    val token: String?,
    val loggedIn: Boolean?,
    val status: String?,
)
