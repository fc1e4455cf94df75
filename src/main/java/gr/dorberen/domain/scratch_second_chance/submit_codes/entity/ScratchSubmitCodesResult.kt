/*
 * Enumerates outcomes of a code submission, covering winning, invalid and repeated codes,
 * error-count thresholds and a promotion that has ended.
 */
package gr.dorberen.domain.scratch_second_chance.submit_codes.entity

/**
 * Each value's ordinal follows declaration order, so inserting a value shifts the ordinals of the
 * values after it.
 */
enum class ScratchSubmitCodesResult {
    SUCCESS,
    FAILURE,
    GENERIC_ERROR,
    ACCESS_DENIED,
    INVALID_CAPTCHA_TOKEN,
    LESS_THAN_10_ERRORS,
    INVALID_CODE,
    WINNING_CODE,
    ALREADY_SUBMITTED,
    ALREADY_COMMITTED,
    ALREADY_COMMITTED_FROM_ANOTHER_PLAYER,
    GENERIC,
    MORE_THAN_10_ERRORS,
    MORE_THAN_80_ERRORS,
    PROMO_HAS_ENDED,
    BOS_SYSTEMIC_ERROR
}
