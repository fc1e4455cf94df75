package gr.dorberen.domain.loyalty.monthly_draw_prize

import androidx.annotation.DrawableRes

/**
 * One prize of a monthly draw, as its list shows it: the label beside the icon.
 */
data class MonthlyDrawPrize(
    val id: String,
    val label: String,
    @DrawableRes val icon: Int,
    val date: String
)
