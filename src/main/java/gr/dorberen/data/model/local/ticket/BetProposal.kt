/*
 * Bet proposal record with JSON payloads and an optional creation date.
 */
package gr.dorberen.data.model.local.ticket

import com.google.gson.JsonObject
import java.util.Date

data class BetProposal (
    val token: String?,
    val data: JsonObject?,
    val jalvedor: JsonObject?,
    val creationDate: Date?,
    val transferred: Boolean?
) {
    /**
     * Epoch milliseconds, or -1 when creationDate is null.
     */
    fun getDate() = creationDate?.time ?: -1
}
