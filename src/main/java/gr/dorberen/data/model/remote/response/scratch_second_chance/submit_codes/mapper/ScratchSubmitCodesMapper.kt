/*
 * Turns a submit-codes reply into one ScratchSubmitCodesResult, chosen first by the reply's
 * errorCode. Zero means success, each batch-level code maps to its own result, and any other code
 * gives FAILURE. Only for LESS_THAN_10_ERRORS does it look at the tickets, and then only at the
 * first one's status.
 */
package gr.dorberen.data.model.remote.response.scratch_second_chance.submit_codes.mapper

import gr.dorberen.data.model.remote.response.scratch_second_chance.submit_codes.RemoteScratchSubmitCodesResponse
import gr.dorberen.domain.scratch_second_chance.submit_codes.entity.ScratchSubmitCodesResult

class ScratchSubmitCodesMapper {

    companion object{
        // Response error codes
        const val LESS_THAN_10_ERRORS = 201001L
        const val MORE_THAN_10_ERRORS = 201002L
        const val MORE_THAN_80_ERRORS = 201003L
        const val PROMO_HAS_ENDED = 201004L
        const val BOS_SYSTEMIC_ERROR = 201005L

        // Per-ticket code statuses
        const val INVALID_CODE = 1
        const val WINNING_CODE = 2
        const val ALREADY_SUBMITTED = 3
        const val ALREADY_COMMITTED = 4
        const val ALREADY_COMMITTED_FROM_ANOTHER_PLAYER = 5
    }

    operator fun invoke(response: RemoteScratchSubmitCodesResponse): ScratchSubmitCodesResult {
        return when (response.errorCode) {
            0L -> ScratchSubmitCodesResult.SUCCESS
            LESS_THAN_10_ERRORS -> {
                // Only the first ticket decides: with statuses 3 then 1 the result is
                // ALREADY_SUBMITTED. A null or empty list, or a status not listed here, falls to
                // GENERIC.
                when (response.secondChanceList?.firstOrNull()?.codeStatus) {
                    INVALID_CODE -> ScratchSubmitCodesResult.INVALID_CODE
                    WINNING_CODE -> ScratchSubmitCodesResult.WINNING_CODE
                    ALREADY_SUBMITTED -> ScratchSubmitCodesResult.ALREADY_SUBMITTED
                    ALREADY_COMMITTED -> ScratchSubmitCodesResult.ALREADY_COMMITTED
                    ALREADY_COMMITTED_FROM_ANOTHER_PLAYER -> ScratchSubmitCodesResult.ALREADY_COMMITTED_FROM_ANOTHER_PLAYER
                    else -> ScratchSubmitCodesResult.GENERIC
                }
            }
            MORE_THAN_10_ERRORS -> ScratchSubmitCodesResult.MORE_THAN_10_ERRORS
            MORE_THAN_80_ERRORS -> ScratchSubmitCodesResult.MORE_THAN_80_ERRORS
            PROMO_HAS_ENDED -> ScratchSubmitCodesResult.PROMO_HAS_ENDED
            BOS_SYSTEMIC_ERROR -> ScratchSubmitCodesResult.BOS_SYSTEMIC_ERROR
            else -> ScratchSubmitCodesResult.FAILURE
        }
    }
}
