/*
 * Groups the banners returned for one area code within a banner response.
 */
package com.landevan.locpush.model.response

import com.google.gson.annotations.SerializedName

data class Area(
    @SerializedName("area_code")
    val areaCode: String,
    @SerializedName("banners")
    val banners: List<Banner>
)
