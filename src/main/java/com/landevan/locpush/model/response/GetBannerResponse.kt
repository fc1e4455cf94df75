/*
 * The top-level banner response is a list of areas, each carrying its banners.
 */
package com.landevan.locpush.model.response

import com.google.gson.annotations.SerializedName

data class GetBannerResponse(
    @SerializedName("areas")
    val areas: List<Area>
)
