/*
 * Converts the Gson-parsed RemoteParticipations into the domain Participation. Missing counts and
 * code become 0, the two show flags become booleans, and the last-update timestamp becomes display
 * text.
 */
package gr.dorberen.data.model.remote.response.loyalty.participations

import gr.dorberen.domain.loyalty.participations.Participation
import app.jalvedor.FormatUtils

fun RemoteParticipations.toParticipation(): Participation {
    val monthlyParticipation = montlyParticipations ?: 0
    val weeklyParticipation = weeklyParticipations ?: 0
    // The remote date is in seconds; a missing or zero date shows as empty
    val lastUpdatedDate = if (lastUpdatedDate != null && lastUpdatedDate != 0L)
        // The seconds are multiplied by 1000 to get milliseconds before formatting, so 1700000000
        // becomes 1700000000000.
        FormatUtils.formatDate("dd MMMM yyyy, HH:mm", lastUpdatedDate * 1000)
    else
        ""
    // Only exactly 1 gives true; null, 0 or any other value hides that count.
    val showMonthlyParticipations = showMonthlyParticipations == 1
    val showWeeklyParticipations = showWeeklyParticipations == 1
    // A missing code passes on as 0 in the qrCode slot of Participation.
    val qrCode = code ?: 0

    return Participation(
        monthlyParticipation,
        weeklyParticipation,
        lastUpdatedDate,
        showMonthlyParticipations,
        showWeeklyParticipations,
        qrCode
    )
}
