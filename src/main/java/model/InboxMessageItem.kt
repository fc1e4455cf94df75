/*
 * read is the only mutable property, so marking a message read changes isUnread without rebuilding
 * the item.
 */
package model

/**
 * One inbox message as the inbox list shows it. requestParams is what the read and delete
 * requests send back to the push SDK.
 */
class InboxMessageItem(
    val title: String,
    val imageUrl: String,
    val requestParams: HashMap<String, String>?,
    var read: Boolean
) {
    fun isUnread(): Boolean = !read
}
