/*
 * Groups PlacedBet values in a map keyed by string, so each key holds at most one entry.
 */
package gr.dorberen.data.model.local.ticket

data class PlacedBets(
    val tickets: Map<String, PlacedBet>
)
