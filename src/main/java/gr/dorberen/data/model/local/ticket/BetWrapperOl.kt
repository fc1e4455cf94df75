/*
 * Ticket container whose only typed field maps string keys to placed bets.
 */
package gr.dorberen.data.model.local.ticket

/**
 * Every field has a default, so it can be built with no arguments.
 */
data class BetWrapperOl(
    val history: Any? = null,
    val scannedTicketIds: Any? = null,
    val scannedTicketId: Any? = null,
    val ticketInfo: Any? = null,
    val tickets: MutableMap<String, PlacedBet> = mutableMapOf()
)
