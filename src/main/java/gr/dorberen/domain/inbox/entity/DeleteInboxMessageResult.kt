/*
 * Outcome of deleteInboxMessage: a success or error singleton, with no payload.
 */
package gr.dorberen.domain.inbox.entity

sealed class DeleteInboxMessageResult () {
    object SuccessDeleteInboxMessageResult : DeleteInboxMessageResult()
    object ErrorDeleteInboxMessageResult : DeleteInboxMessageResult()
}
