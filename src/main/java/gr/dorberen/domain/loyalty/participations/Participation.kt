package gr.dorberen.domain.loyalty.participations

/**
 * A member's draw participations: monthly and weekly counts, when they were last updated (shown as
 * text), whether each count is shown, and the member's code.
 */
data class Participation(
    val monthlyParticipation: Int,
    val weeklyParticipation: Int,
    val lastUpdatedDate: String,
    val showMonthlyParticipations: Boolean,
    val showWeeklyParticipations: Boolean,
    val qrCode: Int
)
