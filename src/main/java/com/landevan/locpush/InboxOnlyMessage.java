/*
 * Message with no notification. show only tells the InboxCenterImpl that a new inbox message
 * arrived, while reading still triggers the action passed as posRead.
 */
package com.landevan.locpush;

class InboxOnlyMessage extends Message {
    private final InboxCenterImpl inboxCenter;

    InboxOnlyMessage(Action posRead, InboxCenterImpl inboxCenter) {
        super(posRead);
        this.inboxCenter = inboxCenter;
    }

    @Override
    public void show() {
        inboxCenter.notifyNewInbox();
    }
}
