/*
 * Pairs a count of valid entries with the submittedCodesViewList JSON array, read as participation
 * entries; both may be null.
 */
package gr.dorberen.data.model.remote.response.scratch_second_chance.participation

import com.google.gson.annotations.SerializedName

data class RemoteScratchParticipationResultsResponse(
    val totalNumberOfValidEntries: Int?,
    @SerializedName("submittedCodesViewList")
    val remoteScratchParticipationEntries: List<RemoteScratchParticipationEntry>?
)
