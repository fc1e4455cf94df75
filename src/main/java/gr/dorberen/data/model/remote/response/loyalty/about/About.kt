/*
 * Gson model with two lists of about entries, from the loyalty and non_loyalty keys; either list
 * may be null.
 */
package gr.dorberen.data.model.remote.response.loyalty.about

import com.google.gson.annotations.SerializedName

data class About(
        @SerializedName("loyalty")
        val loyalty: List<LoyaltyAbout>?,
        @SerializedName("non_loyalty")
        val non_loyalty: List<LoyaltyAbout>?
)
