/*
 * Two-valued outcome of a scratch authentication token request.
 */
package gr.dorberen.domain.scratch_second_chance.authentication.entity

enum class ScratchAuthenticationTokenResult {
    SUCCESS, FAILURE
}
