/*
 * Holds one placed ticket as an immutable value, with every property nullable so that absent data
 * can be represented without defaults.
 */
package gr.dorberen.data.model.local.ticket

/**
 * Being a data class, equality, hashing and copy cover all constructor properties; both the events
 * list and each of its entries may be null, so readers must check both.
 */
data class PlacedBet(
    val ticketId: String?,
    val date: Long?,
    val scanDate: Long?,
    val settlementDate: Long?,
    val LOADING_FAILED: Boolean?,
    val type: String?,
    val ticketType: String?,
    val status: String?,
    val title: String?,
    val ticketOwnerNode: String?,
    val events: List<PlacedBetEvent?>?,
    val stake: Double?,
    val odds: Double?,
    val tipCount: Double?,
    val possibleWinnings: Double?,
    val winningResult: String?,
    val maxPayoutAmount: Double?,
    val totalWinningsAmount: Double?,
    val maxReturn: Double?,
    val wonAmount: Double?,
    val totalAmount: Double?,
    val placementTax: Double?,
    val settlementTax: Double?,
    val paidoutWinningsAmount: Double?,
    val remainingValueAmount: Double?,
    val actualWinnings: Double?,
    val isLocked: Boolean?,
    val lockedDueToPinChange: Boolean?,
    val earlyCashoutAmount: Double?,
    val lastEarlyCashoutAmount: Double?,
    val currency: String?
)
