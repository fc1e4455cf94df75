/*
 * Gson reads the JSON access_token field into a nullable access token.
 */
package gr.dorberen.data.model.remote.response.scratch_second_chance.authentication

import com.google.gson.annotations.SerializedName

data class RemoteScratchAuthenticationTokenResponse(
    @SerializedName("access_token")
    val accessToken: String?,
)
