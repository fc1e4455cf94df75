/*
 * Holds address parts as nullable strings, so any part may be null.
 */
package gr.dorberen.data.model.remote.response.scratch_second_chance.user

data class RemoteScratchUserAddress(
    val address: String?,
    val city: String?,
    val country: String?,
    val postalCode: String?,
    val province: String?,
    val streetNum: String?,
)
