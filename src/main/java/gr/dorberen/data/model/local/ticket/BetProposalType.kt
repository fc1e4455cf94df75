/*
 * Gson-mapped bet proposal entry usable wherever a Bet is expected.
 */
package gr.dorberen.data.model.local.ticket

import com.google.gson.annotations.SerializedName

/**
 * SerializedName keys, some containing spaces, set the JSON field names; creation date is a raw
 * Long here.
 */
data class BetProposalType(
    @SerializedName("UUID")
    val uuid: String?,
    @SerializedName("LoyaltyID")
    val loyaltyToken: String?,
    @SerializedName("Jalvedor ID")
    val betlslipId: String?,
    @SerializedName("Creation Date")
    val creationDate: Long?,
    @SerializedName("Transferred")
    val transferred: Boolean?,
    @SerializedName("Bet Status")
    val betStatus: BetProposal?
): Bet
