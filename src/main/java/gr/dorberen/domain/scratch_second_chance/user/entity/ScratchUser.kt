/*
 * Holds a user's profile, consent checkboxes and session token as an immutable record.
 */
package gr.dorberen.domain.scratch_second_chance.user.entity

/**
 * Every property has a default, so any subset can be passed by name; equality compares all
 * properties, token included.
 */
data class ScratchUser(
    val id: Int? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val birthdate: Long? = null,
    val mobileNumber: String? = null,
    val address: String? = null,
    val offersAndCommunicationsCheckbox: Boolean = false,
    val marketingAndAnalyticsCheckBox: Boolean = false,
    val loyaltyCheckbox: Boolean = false,
    val opapServicesCheckbox: Boolean = false,
    val hlServicesCheckbox: Boolean = false,
    val token: String? = null,
    val loggedIn: Boolean? = null,
    val status: String? = null
)
