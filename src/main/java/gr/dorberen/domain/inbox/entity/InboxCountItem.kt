/*
 * Holds inbox message counts as three independent Ints: total, read and unread.
 */
package gr.dorberen.domain.inbox.entity

data class InboxCountItem(
    val total: Int,
    val read: Int,
    val unread: Int,
)
