/*
 * Converts each push SDK inbox item into one list row, copying its title, image URL, inbox data
 * and read flag in that order.
 */
package ui

import gr.dorberen.domain.inbox.entity.InboxItem
import model.InboxMessageItem

/**
 * Inbox messages of the push SDK as the inbox list shows them.
 */
class InboxUiMapper {

    fun map(items: List<InboxItem>): List<InboxMessageItem> =
        items.map { InboxMessageItem(it.title, it.imageUrl, it.inboxData, it.isRead) }
}
