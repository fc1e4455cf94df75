/*
 * Maps the result of a delete call to the domain delete result and logs the outcome at debug
 * level. The success payload is logged but never examined, so any Success becomes the success
 * object.
 */
package app.inbox.mapper

import timber.log.Timber
import com.landevan.locpush.model.response.LocpushResult
import gr.dorberen.domain.inbox.entity.DeleteInboxMessageResult

class DeleteInboxMessageMapper {

    fun map(result: LocpushResult<*>): DeleteInboxMessageResult = when (result) {
        is LocpushResult.Success<*> -> {
            Timber.tag(DeleteInboxMessageMapper::class.simpleName.toString())
                .d("result success " + result.data)
            DeleteInboxMessageResult.SuccessDeleteInboxMessageResult
        }

        is LocpushResult.Error -> {
            Timber.tag(DeleteInboxMessageMapper::class.simpleName.toString())
                .d("result error " + result.error)
            // The error detail reaches only the debug log; callers get an error object with no
            // detail.
            DeleteInboxMessageResult.ErrorDeleteInboxMessageResult
        }
    }
}
