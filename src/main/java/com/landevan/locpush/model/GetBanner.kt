/*
 * Request body for banners: a language, an areas string, and an optional limit and offset for
 * paging, each under its Gson key.
 */
package com.landevan.locpush.model

import com.google.gson.annotations.SerializedName

internal class GetBanner(
    @SerializedName("lang")
    val language: String,
    @SerializedName("areas")
    val areas: String,
    @SerializedName("limit")
    val limit: Int?,
    @SerializedName("offset")
    val offset: Int?
)
