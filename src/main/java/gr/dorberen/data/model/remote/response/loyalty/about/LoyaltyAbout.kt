/*
 * Gson model for one about entry. The JSON keys image, description and content fill logoImage,
 * subtitle and message, and every text or image field is a LocaleString.
 */
package gr.dorberen.data.model.remote.response.loyalty.about

import com.google.gson.annotations.SerializedName

import gr.dorberen.data.model.remote.response.LocaleString

data class LoyaltyAbout(
    @SerializedName("type")
    val type: String?,
    @SerializedName("image")
    val logoImage: LocaleString?,
    @SerializedName("title")
    val title: LocaleString?,
    @SerializedName("description")
    val subtitle: LocaleString?,
    @SerializedName("content")
    val message: LocaleString?
)
