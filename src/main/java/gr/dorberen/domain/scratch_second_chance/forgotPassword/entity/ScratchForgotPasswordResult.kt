/*
 * Outcomes of a scratch forgot-password request: success, generic failure or a specific refusal.
 */
package gr.dorberen.domain.scratch_second_chance.forgotPassword.entity

enum class ScratchForgotPasswordResult {
    SUCCESS,
    FAILURE,
    USER_RESET_NOT_ALLOWED,
    USER_NOT_FOUND,
    AUTH_TOKEN_ERROR
}
