/*
 * Gson request body for an inbox count, in which every field is optional and defaults to null.
 */
package com.landevan.locpush.model

import com.google.gson.annotations.SerializedName

/**
 * Only associatedValue is a var, so it alone can be assigned after the object is built.
 */
internal data class GetInboxCount(
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("application_id")
    val applicationId: Int? = null,
    @SerializedName("association_value")
    var associatedValue: String? = null,
    @SerializedName("from")
    val fromDate: Long? = null,
    @SerializedName("to")
    val toDate: Long? = null,
    @SerializedName("language")
    val language: String? = null
)
