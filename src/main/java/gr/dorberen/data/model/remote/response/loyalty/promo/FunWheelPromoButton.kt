/*
 * Holds the promo button's color, localized title and background color, which Gson reads from the
 * JSON keys color, title and bg_color; each may be null.
 */
package gr.dorberen.data.model.remote.response.loyalty.promo

import com.google.gson.annotations.SerializedName
import gr.dorberen.data.model.remote.response.LocaleString

data class FunWheelPromoButton(
    @SerializedName("color")
    val buttonColor: String?,
    @SerializedName("title")
    val title: LocaleString?,
    @SerializedName("bg_color")
    val promoBackgroundColor: String?,
)
