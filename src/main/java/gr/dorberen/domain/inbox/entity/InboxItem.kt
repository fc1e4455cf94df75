/*
 * One inbox message: texts, icon and image URLs, a Long creation time, read state, action-button
 * data and an inboxData string map.
 */
package gr.dorberen.domain.inbox.entity

import java.util.HashMap

data class InboxItem(
    val id: Int,
    val inboxData: HashMap<String, String>,
    val title: String,
    val description: String,
    val iconUrl: String,
    val imageUrl: String,
    val dateCreated: Long,
    val isRead: Boolean,
    val openActionButtonText: String,
    val hasActionButton: Boolean,
)
