/*
 * Outcome of getInboxCount: an InboxCountItem on success, or a payload-free error singleton.
 */
package gr.dorberen.domain.inbox.entity

sealed class InboxCountResult () {
    class SuccessInboxCountResult(val inboxCountItem: InboxCountItem) : InboxCountResult()
    object ErrorInboxCountResult : InboxCountResult()
}
