/*
 * Holds one prize as Gson parses it from the loyalty response, using the JSON keys given by
 * SerializedName. All fields are nullable because any key may be absent, and toPrize fills the
 * gaps with defaults. The three dates are Long seconds, prize_type is a number that toPrize checks
 * for 15, and the image fields are LocaleString objects.
 */
package gr.dorberen.data.model.remote.response.loyalty.prize

import com.google.gson.annotations.SerializedName
import gr.dorberen.data.model.remote.response.LocaleString

data class RemotePrize(
    @SerializedName("prize_id") val id: String?,
    @SerializedName("prize_label") val label: String?,
    @SerializedName("prize_category") val category: String?,
    @SerializedName("prize_type") val type: Int?,
    @SerializedName("prize_status") val status: String?,
    @SerializedName("date_won") val dateOfWinning: Long?,
    @SerializedName("redemption_date") val redeemDate: Long?,
    @SerializedName("expiration_date") val expirationDate: Long?,
    @SerializedName("voucher_code") val voucherCode: String?,
    @SerializedName("voucher_tc") val termsAndConditions: String?,
    @SerializedName("prize_img_history") val prizeHistoryImg: LocaleString?,
    @SerializedName("prize_img_wheel") val prizeWheelImg: LocaleString?,
    @SerializedName("prize_img_success_msg") val prizeMessageImg: LocaleString?
)
