/*
 * Request body holding a uuid, a JWT and a flag to delete associations, with each field under its
 * JSON key for Gson.
 */
package com.landevan.locpush.model

import com.google.gson.annotations.SerializedName

internal class CreateSecureAssociation constructor(
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("jwt")
    val jwt: String? = null,
    @SerializedName("delete_associations")
    val deleteAllAssociations: Boolean = false
)
