package com.landevan.locpush;

class InboxMessage3 extends Message implements CustomDisplay {
    private final Specifications specifications;
    private final InboxMessage2 dialog;
    private final InboxMessage4 presenter;
    private final InboxCenterImpl inboxCenter;

    InboxMessage3(Action action, Specifications specifications, InboxMessage2 dialog,
                  InboxMessage4 presenter, InboxCenterImpl inboxCenter) {
        super(action);
        this.specifications = specifications;
        this.dialog = dialog;
        this.presenter = presenter;
        this.inboxCenter = inboxCenter;
    }

    @Override
    public void display() {
        presenter.show();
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
        // show opens the dialog and then the presenter. display skips the dialog.
        dialog.show();
        presenter.show();
    }
}
