/*
 * Describes one banner image; Gson reads the asset_id key into id and fills the other fields from
 * their annotated keys.
 */
package com.landevan.locpush.model.response

import com.google.gson.annotations.SerializedName

data class BannerImage(
    @SerializedName("asset_id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("area_code")
    val areaCode: String
)
