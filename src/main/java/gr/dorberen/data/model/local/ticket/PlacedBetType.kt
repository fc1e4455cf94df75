/*
 * Describes one placed bet as an immutable value that implements Bet, with nullable fields whose
 * JSON keys come from Gson's SerializedName annotations.
 */
package gr.dorberen.data.model.local.ticket

import com.google.gson.annotations.SerializedName

/**
 * Renaming a property leaves its JSON key unchanged, but editing an annotation string changes the
 * key that Gson reads and writes.
 */
data class PlacedBetType(
    @SerializedName("UUID")
    val uuid: String?,
    @SerializedName("LoyaltyID")
    val loyaltyToken: String?,
    @SerializedName("Jalvedor ID")
    val betlslipId: String?,
    @SerializedName("Bet slip time stamp")
    val jalvedorTimestamp: Long?,
    @SerializedName("Bet Slip Cost")
    val jalvedorCost: Double?,
    @SerializedName("Bet Status")
    val betStatus: String?
): Bet
