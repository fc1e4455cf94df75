/*
 * Carries only a username, as the body of a forgot-password request.
 */
package gr.dorberen.data.model.remote.response.scratch_second_chance.forgotPassword

data class ForgotPasswordRequest(
    val username: String,
)
