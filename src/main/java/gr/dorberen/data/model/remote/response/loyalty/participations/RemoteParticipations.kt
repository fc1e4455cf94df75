/*
 * Holds the participations response as Gson fills it from the JSON keys named in SerializedName.
 * Every field is nullable, so an absent key leaves null, and toParticipation supplies the
 * defaults.
 */
package gr.dorberen.data.model.remote.response.loyalty.participations

import com.google.gson.annotations.SerializedName

data class RemoteParticipations(
        @SerializedName("participations") val montlyParticipations: Int?,
        @SerializedName("weekly_participations") val weeklyParticipations: Int?,
        @SerializedName("last_updated_date") val lastUpdatedDate: Long?,
        @SerializedName("participations_content") val showMonthlyParticipations: Int?,
        @SerializedName("participations_content_weekly") val showWeeklyParticipations: Int?,
        @SerializedName("code") val code: Int?
)
