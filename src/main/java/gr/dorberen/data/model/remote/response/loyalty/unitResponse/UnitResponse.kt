/*
 * Reply that Gson parses, holding a description text and an integer code.
 */
package gr.dorberen.data.model.remote.response.loyalty.unitResponse

import com.google.gson.annotations.SerializedName

data class UnitResponse(
    @SerializedName("description")
    val description: String,
    @SerializedName("code")
    val code: Int,
)
