/*
 * Holds one banner button parsed from JSON, plus settable area, campaign and banner ids that
 * getData flattens, together with the button fields, into a string map.
 */
package com.landevan.locpush.model.response

import com.google.gson.annotations.SerializedName

data class BannerButton(
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String?,
    @SerializedName("type")
    val type: Int,
    @SerializedName("action_type")
    val actionType: Int
) {
    /**
     * These fields are declared outside the constructor, so the data class equals, hashCode, copy
     * and toString leave them out.
     */
    var areaCode: String = ""
    var campaignId: Int? = 0
    var bannerId: Int? = 0

    fun getData(): HashMap<String, String?> {
        val map = HashMap<String, String?>()
        map["title"] = title
        map["url"] = url
        map["type"] = type.toString()
        // A null campaign or banner id is written as the text "null", because Kotlin's toString on
        // a null Int? returns that string.
        map["campaign_id"] = campaignId.toString()
        map["banner_id"] = bannerId.toString()
        map["area_code"] = areaCode
        map["action_type"] = actionType.toString()
        return map
    }
}
