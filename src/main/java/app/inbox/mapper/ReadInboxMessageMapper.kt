/*
 * Maps the result of a mark-as-read call to the domain read result and logs it at debug level. The
 * success payload is only logged and never inspected.
 */
package app.inbox.mapper

import timber.log.Timber
import com.landevan.locpush.model.response.LocpushResult
import gr.dorberen.domain.inbox.entity.ReadInboxMessageResult

class ReadInboxMessageMapper {

    fun map(result: LocpushResult<*>): ReadInboxMessageResult = when (result) {
        is LocpushResult.Success<*> -> {
            Timber.tag(ReadInboxMessageMapper::class.simpleName.toString())
                .d("result success " + result.data)
            ReadInboxMessageResult.SuccessReadInboxMessageResult
        }

        is LocpushResult.Error -> {
            Timber.tag(ReadInboxMessageMapper::class.simpleName.toString())
                .d("result error " + result.error)
            // The error's detail is written only to the debug log.
            ReadInboxMessageResult.ErrorReadInboxMessageResult
        }
    }
}
