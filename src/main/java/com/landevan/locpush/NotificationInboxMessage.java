/*
 * Message that is both a notification and an inbox entry, built from a NotificationMessage and an
 * InboxOnlyMessage that the caller supplies. Reading first reports the read to InboxCenterImpl
 * with the message and campaign ids, then runs the inherited action.
 */
package com.landevan.locpush;

class NotificationInboxMessage extends Message implements CustomDisplay {
    private final Specifications specifications;
    private final NotificationMessage notificationMessage;
    private final InboxOnlyMessage inboxOnlyMessage;
    private final InboxCenterImpl inboxCenter;

    NotificationInboxMessage(Action action, Specifications specifications, NotificationMessage notificationMessage,
                  InboxOnlyMessage inboxOnlyMessage, InboxCenterImpl inboxCenter) {
        super(action);
        this.specifications = specifications;
        this.notificationMessage = notificationMessage;
        this.inboxOnlyMessage = inboxOnlyMessage;
        this.inboxCenter = inboxCenter;
    }

    @Override
    public void display() {
        // Delegates to the inbox-only part, which tells the inbox center that a message arrived.
        inboxOnlyMessage.show();
    }

    @Override
    public void read() {
        // The message id is passed in the uuid position of readMessage.
        int uuid = specifications.getId();
        int cid = specifications.getCampaignId();
        inboxCenter.readMessage(uuid, cid);
        // The inbox read is reported before the base class handles the read.
        super.read();
    }

    @Override
    public void show() {
        // show posts the notification and then the inbox notice. display skips the notification.
        notificationMessage.show();
        inboxOnlyMessage.show();
    }
}
