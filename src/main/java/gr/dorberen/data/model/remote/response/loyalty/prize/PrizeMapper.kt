/*
 * Maps a list of RemotePrize to domain Prize objects by applying toPrize to each item through
 * SuspendingMapper.map.
 */
package gr.dorberen.data.model.remote.response.loyalty.prize

import gr.dorberen.domain.loyalty.prize.Prize
import gr.dorberen.utils.mapper.SuspendingMapper

class PrizeMapper {

    suspend fun map(mappable: List<RemotePrize>): List<Prize> {
        return SuspendingMapper.map(mappable) {
            it.toPrize()
        }
    }

}
