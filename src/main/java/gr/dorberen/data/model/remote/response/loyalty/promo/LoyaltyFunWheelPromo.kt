/*
 * Describes the fun-wheel promo that Gson parses: a nested button, a localized title, description
 * and image, and a count of lost tickets. All fields are nullable, so the caller must handle a
 * partial payload.
 */
package gr.dorberen.data.model.remote.response.loyalty.promo

import com.google.gson.annotations.SerializedName
import gr.dorberen.data.model.remote.response.LocaleString

data class LoyaltyFunWheelPromo(
    @SerializedName("button")
    val button: FunWheelPromoButton?,
    @SerializedName("title")
    val title: LocaleString?,
    @SerializedName("description")
    val description: LocaleString?,
    @SerializedName("image")
    val logoImage: LocaleString?,
    @SerializedName("num_of_lost_tickets")
    val numberOfLostTickets: Int?,
)
