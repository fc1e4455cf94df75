/*
 * Enumerates user-request outcomes, separating object-retrieval failures from authentication-token
 * failures.
 */
package gr.dorberen.domain.scratch_second_chance.user.entity

enum class ScratchUserResult {
    SUCCESS,
    FAILURE,
    OBJECT_RETRIEVAL_ERROR,
    AUTH_TOKEN_ERROR
}
