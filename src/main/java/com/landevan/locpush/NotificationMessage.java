/*
 * Message shown as a notification. show queues the specifications with the NotificationPoster,
 * while display adds them to the inbox instead. read triggers the action.
 */
package com.landevan.locpush;

class NotificationMessage extends Message implements CustomDisplay {
	private final Specifications specifications;
	private final NotificationPoster poster;
	private final InboxCenterImpl inbox;

	NotificationMessage(Action action, Specifications specifications, NotificationPoster poster, InboxCenterImpl inbox) {
		super(action);
		this.specifications = specifications;
		this.poster = poster;
		this.inbox = inbox;
	}

	@Override
	public void display() {
		inbox.addToInbox(specifications);
	}

	@Override
	public void show() {
		poster.enqueue(specifications);
	}
}
