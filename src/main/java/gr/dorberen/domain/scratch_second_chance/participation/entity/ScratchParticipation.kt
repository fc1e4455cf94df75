/*
 * Participation summary: a count of submitted entries plus the listed entries themselves.
 */
package gr.dorberen.domain.scratch_second_chance.participation.entity

data class ScratchParticipation(
    val totalSubmittedEntries: Int,
    val participationEntries: List<ScratchParticipationEntry>
)
