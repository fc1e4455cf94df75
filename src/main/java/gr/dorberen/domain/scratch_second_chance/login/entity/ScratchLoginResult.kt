/*
 * Outcomes of a scratch login: success, generic failure, or one specific refusal reason.
 */
package gr.dorberen.domain.scratch_second_chance.login.entity

enum class ScratchLoginResult {
    SUCCESS,
    FAILURE,
    USER_RESETTING_PASSWORD,
    INVALID_SOCIAL_MEDIA_TOKEN,
    PLAYER_IS_BLOCKED,
    PLAYER_IS_LOCKED,
    PLAYER_IS_INACTIVE,
    USER_NOT_FOUND,
    AUTH_TOKEN_ERROR
}
