/*
 * Carries username, password and an integer social media source for login.
 */
package gr.dorberen.data.model.remote.response.scratch_second_chance.login

data class ScratchLoginRequest(
    val username: String,
    val password: String,
    val socialMediaSrc: Int
)
