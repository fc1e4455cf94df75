/*
 * Carries the sign-up fields for a scratch second-chance registration, with birthdate as a Long,
 * the city nested in ScratchRegistrationAddress, and each consent checkbox as a String.
 */
package gr.dorberen.data.model.remote.response.scratch_second_chance.registration

data class ScratchRegistrationRequest(
    val firstName: String,
    val lastName: String,
    val email: String,
    val mobileNumber: String,
    val password: String,
    val birthdate: Long,
    val socialMediaSrc: Int,
    val address: ScratchRegistrationAddress,
    val offersAndCommunicationsCheckbox: String,
    val marketingAndAnalyticsCheckbox: String,
    val opapServicesCheckbox: String,
    val hlServicesCheckbox: String,
)
