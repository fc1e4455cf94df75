/*
 * Holds one event of a placed bet as an immutable value; every field is nullable, so callers must
 * handle missing data, and odds and legTotalOdds are kept as strings rather than numbers.
 */
package gr.dorberen.data.model.local.ticket

data class PlacedBetEvent(
    val id: String?,
    val title: String?,
    val date: Long?,
    val betType: String?,
    val selection: String?,
    val odds: String?,
    val result: String?,
    val status: String?,
    val away: String?,
    val home: String?,
    val sportshandle: String?,
    val statisticId: String?,
    val isLive: Boolean?,
    val isMatchAcca: Boolean?,
    val legId: String?,
    val legTotalOdds: String?
)
