/*
 * Maps a remote participation-results response into the domain ScratchParticipation. Each missing
 * field is replaced by an empty string, zero or an empty list, so the domain objects never hold
 * nulls.
 */
package gr.dorberen.data.model.remote.response.scratch_second_chance.participation.mapper

import gr.dorberen.data.model.remote.response.scratch_second_chance.participation.RemoteScratchParticipationResultsResponse
import gr.dorberen.domain.scratch_second_chance.participation.entity.ScratchParticipation
import gr.dorberen.domain.scratch_second_chance.participation.entity.ScratchParticipationEntry

class ScratchParticipationResultMapper {

    operator fun invoke(response: RemoteScratchParticipationResultsResponse): ScratchParticipation {
        // A null entry list becomes an empty mutable list. Within each entry, participating is
        // true only when participationFlag is exactly "2", so null or any other value gives false.
        val entries = response.remoteScratchParticipationEntries?.map { entry ->
            ScratchParticipationEntry(
                id = entry.gameId?.toLong()?.toString() ?: "",
                participating = entry.participationFlag == "2",
                date = entry.submissionDate ?: "",
                scratchCode = entry.chanceCode ?: "",
                drawCode = entry.sequenceId ?: "",
                ticketName = entry.gameName ?: ""
            )
        }?.toMutableList() ?: mutableListOf()

        // The total is taken from the response and is not counted from entries, so it can differ
        // from the list size. It is 0 when absent.
        return ScratchParticipation(
            totalSubmittedEntries = response.totalNumberOfValidEntries ?: 0,
            participationEntries = entries,
        )
    }
}
