/*
 * Describes one submitted code entry; Gson maps JSON keys chanceCd and sequenceid onto renamed
 * properties, all nullable.
 */
package gr.dorberen.data.model.remote.response.scratch_second_chance.participation

import com.google.gson.annotations.SerializedName

data class RemoteScratchParticipationEntry(
    val submissionDate: String?,
    @SerializedName("chanceCd")
    val chanceCode: String?,
    @SerializedName("sequenceid")
    val sequenceId: String?,
    val sequenceNumber: Long?,
    val participationFlag: String?,
    val gameId: Long?,
    val gameName: String?
)
