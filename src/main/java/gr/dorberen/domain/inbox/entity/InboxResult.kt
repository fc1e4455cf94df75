/*
 * Outcome of getInboxMessages; success defaults to an empty list and zero unread.
 */
package gr.dorberen.domain.inbox.entity

sealed class InboxResult (){
    class SuccessInboxResult(
        val inboxItems: List<InboxItem> = listOf(),
        val unread: Int = 0,
    ) : InboxResult()

    object ErrorInboxResult : InboxResult()
}
