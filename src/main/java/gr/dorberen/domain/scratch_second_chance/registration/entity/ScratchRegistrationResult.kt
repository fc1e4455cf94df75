/*
 * Enumerates registration outcomes; existing emails are split by verification state, and token
 * failures have their own values.
 */
package gr.dorberen.domain.scratch_second_chance.registration.entity

enum class ScratchRegistrationResult {
    SUCCESS,
    FAILURE,
    EMAIL_EXIST_VERIFIED,
    EMAIL_EXIST_UNVERIFIED,
    INVALID_SOCIAL_MEDIA_TOKEN,
    GENERIC_ERROR,
    AUTH_TOKEN_ERROR,
}
