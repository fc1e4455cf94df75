/*
 * Converts a RemoteHistoryPrize into the domain HistoryPrize. It drops prizes of type 13, converts
 * the rest with toPrize through mapAsync, and turns each null field into an empty list, an empty
 * string or 0.
 */
package gr.dorberen.data.model.remote.response.loyalty.history_prize

import gr.dorberen.data.model.remote.response.loyalty.prize.toPrize
import gr.dorberen.domain.loyalty.history_prize.HistoryPrize
import gr.dorberen.utils.coroutines.mapAsync
import app.jalvedor.FormatUtils

suspend fun RemoteHistoryPrize.toHistoryPrize(): HistoryPrize {
        return HistoryPrize(
                prizes = this.prizes
                        ?.filter {
                                // Prizes with no type are kept, so only type 13 is removed.
                                it.type == null || it.type != 13
                        }
                        ?.mapAsync {
                                it.toPrize()
                        }
                        ?.toMutableList() ?: mutableListOf(),
                lastUpdatedDate = if (this.lastUpdatedDate != null && this.lastUpdatedDate != 0L) FormatUtils.formatDate(
                        "dd MMMM yyyy, HH:mm",
                        this.lastUpdatedDate * 1000
                ) else "",
                activePrizes = this.activePrizes ?: 0,
                code = this.code ?: 0
        )
}
