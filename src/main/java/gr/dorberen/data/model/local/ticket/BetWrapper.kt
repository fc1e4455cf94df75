/*
 * Pairs any Bet ticket with a free-form type string.
 */
package gr.dorberen.data.model.local.ticket

data class BetWrapper (
    val ticket: Bet,
    val type: String
)
