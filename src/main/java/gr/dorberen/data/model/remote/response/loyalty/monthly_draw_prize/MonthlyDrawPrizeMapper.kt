/*
 * Converts nullable remote monthly-prize records into domain prizes through SuspendingMapper.
 */
package gr.dorberen.data.model.remote.response.loyalty.monthly_draw_prize

import gr.dorberen.R
import gr.dorberen.domain.loyalty.monthly_draw_prize.MonthlyDrawPrize
import gr.dorberen.utils.mapping.SuspendingMapper

class MonthlyDrawPrizeMapper {

    suspend fun map(mappable: List<RemoteMonthlyDrawPrize>): List<MonthlyDrawPrize> =
        SuspendingMapper.map(mappable) { it.toMonthlyPrize() }
}

/**
 * A null id, label or date becomes an empty string, and every prize gets the same drawable because
 * the remote record has no icon.
 */
fun RemoteMonthlyDrawPrize.toMonthlyPrize() =
    MonthlyDrawPrize(
        id = id ?: "",
        label = label ?: "",
        icon = R.drawable.ic_avatar,
        date = date ?: "",
    )
