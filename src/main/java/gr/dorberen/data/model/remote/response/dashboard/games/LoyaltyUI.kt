/*
 * Models the loyalty section of a dashboard response, mapping snake_case JSON keys to fields
 * through Gson's SerializedName. It groups banner lists for loyalty and non-loyalty users,
 * localized texts and terms, and nested about, fun-wheel promo and migration blocks.
 */
package gr.dorberen.data.model.remote.response.dashboard.games

import com.google.gson.annotations.SerializedName
import gr.dorberen.data.model.remote.response.LocaleString
import gr.dorberen.data.model.remote.response.loyalty.about.About
import gr.dorberen.data.model.remote.response.loyalty.promo.LoyaltyFunWheelPromo

/**
 * Every field is nullable because any key may be absent; terms has no annotation, so it is read
 * from a key named terms.
 */
data class LoyaltyUI(
    @SerializedName("loyalty")val loyaltyBanner: List<Banner>?,
    @SerializedName("non_loyalty")val nonLoyaltyBanner: List<Banner>?,
    @SerializedName("loyalty_main_banner")val loyaltyMainBanner: List<Banner>?,
    @SerializedName("thankyou_text") val thankYouText: LocaleString?,
    @SerializedName("non_loyalty_promo_text") val nonLoyaltyPromoText: LocaleString?,
    @SerializedName("loyalty_promo_text") val loyaltyPromoText: LocaleString?,
    @SerializedName("about") val about: About?,
    @SerializedName("fun_wheel") val loyaltyFunWheelPromo: LoyaltyFunWheelPromo?,
    @SerializedName("loyalty_terms") val loyaltyTerms: LocaleString?,
    @SerializedName("non_loyalty_terms") val nonLoyaltyTerms: LocaleString?,
    @SerializedName("migration") val moveToOpapStoreUiItem: MoveToOpapStoreUiItem?,
    val terms : LocaleString?
)
