/*
 * One submitted scratch code, with its draw code, ticket name, date string and participating flag.
 */
package gr.dorberen.domain.scratch_second_chance.participation.entity

data class ScratchParticipationEntry(
    val id: String,
    val participating: Boolean,
    val date: String,
    val scratchCode: String,
    val drawCode: String,
    val ticketName: String
)
