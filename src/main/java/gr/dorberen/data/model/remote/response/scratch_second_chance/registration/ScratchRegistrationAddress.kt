/*
 * Holds the city for a scratch second-chance registration address.
 */
package gr.dorberen.data.model.remote.response.scratch_second_chance.registration

data class ScratchRegistrationAddress(
    val city: String,
)
