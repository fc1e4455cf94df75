/*
 * Holds migration content: a lobby banner text, a banner image with header and body, and a popup
 * with its own image, title, body and button text.
 */
package gr.dorberen.data.model.remote.response.dashboard.games

import com.google.gson.annotations.SerializedName
import gr.dorberen.data.model.remote.response.LocaleString

/**
 * Every parameter defaults to null, so the class can be built with no arguments and any missing
 * key stays null.
 */
data class MoveToOpapStoreUiItem(
    @SerializedName("lobby_banner_text") val lobbyBannerText: LocaleString? = null,
    @SerializedName("banner") val moveToOpapStoreImage: List<Banner>? = null,
    @SerializedName("header") val moveToOpapStoreHeaderText:LocaleString? = null,
    @SerializedName("body") val moveToOpapStoreBodyText:LocaleString? = null,
    @SerializedName("popup_image") val moveToOpapStorePopupImage: List<Banner>? = null,
    @SerializedName("popup_title") val moveToOpapStorePopupTitle: LocaleString? = null,
    @SerializedName("popup_body") val moveToOpapStorePopupBody: LocaleString? = null,
    @SerializedName("popup_button_text") val moveToOpapStorePopupButtonText: LocaleString? = null
)
