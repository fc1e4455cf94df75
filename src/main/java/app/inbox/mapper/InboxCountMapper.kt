/*
 * Maps the result of a count call to the domain count result by copying total, read and unread
 * from the success payload into an InboxCountItem, and logs each outcome at debug level.
 */
package app.inbox.mapper

import timber.log.Timber
import com.landevan.locpush.model.response.GetInboxCountResponse
import com.landevan.locpush.model.response.LocpushResult
import gr.dorberen.domain.inbox.entity.InboxCountItem
import gr.dorberen.domain.inbox.entity.InboxCountResult

class InboxCountMapper {

    fun map(result: LocpushResult<*>): InboxCountResult = when (result) {
        is LocpushResult.Success<*> -> {
            Timber.tag(InboxCountMapper::class.simpleName.toString())
                .d("result success " + result.data)
            // The cast is nullable, so a null payload still yields a success, with total, read and
            // unread each 0.
            val response = result.data as GetInboxCountResponse?
            val countItem = InboxCountItem(
                total = response?.total ?: 0,
                read = response?.read ?: 0,
                unread = response?.unread ?: 0,
            )
            InboxCountResult.SuccessInboxCountResult(countItem)
        }

        is LocpushResult.Error -> {
            Timber.tag(InboxCountMapper::class.simpleName.toString())
                .d("result error " + result.error)
            // As with the other mappers, the error detail is only logged and is not carried into
            // the result.
            InboxCountResult.ErrorInboxCountResult
        }
    }
}
