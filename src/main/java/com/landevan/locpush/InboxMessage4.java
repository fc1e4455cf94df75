package com.landevan.locpush;

class InboxMessage4 extends Message {
    private final InboxCenterImpl inboxCenter;

    InboxMessage4(Action posRead, InboxCenterImpl inboxCenter) {
        super(posRead);
        this.inboxCenter = inboxCenter;
    }

    @Override
    public void show() {
        inboxCenter.notifyNewInbox();
    }
}
