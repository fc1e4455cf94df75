/*
 * Outcome of fetching scratch participation results, keeping access denial apart from other
 * errors.
 */
package gr.dorberen.domain.scratch_second_chance.participation.entity

enum class ScratchParticipationResult {
    SUCCESS, FAILURE, GENERIC_ERROR, ACCESS_DENIED
}
