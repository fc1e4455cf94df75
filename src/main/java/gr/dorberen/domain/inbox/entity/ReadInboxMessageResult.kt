/*
 * Outcome of readInboxMessage: a success or error singleton, with no payload.
 */
package gr.dorberen.domain.inbox.entity

sealed class ReadInboxMessageResult () {
    object SuccessReadInboxMessageResult : ReadInboxMessageResult()
    object ErrorReadInboxMessageResult : ReadInboxMessageResult()
}
