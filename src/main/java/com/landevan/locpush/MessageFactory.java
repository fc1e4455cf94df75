package com.landevan.locpush;

class MessageFactory {
    private final NotificationPoster mNotificationHandler;
    private final InboxCenterImpl mInboxCenter;
    private final ActionFactory mActionFactory;

    MessageFactory(NotificationPoster notificationHandler, InboxCenterImpl inboxCenter, ActionFactory actionFactory) {
        mNotificationHandler = notificationHandler;
        mInboxCenter = inboxCenter;
        mActionFactory = actionFactory;
    }

    Message createMessage(Specifications specifications) {
        final int messageType = specifications.getMessageType();

        final Action action = mActionFactory.createAction(specifications);

        //@formatter:off
        switch (messageType) {
            case 0: return new InboxMessage2(action, specifications, mNotificationHandler, mInboxCenter);
            case 1: return new InboxMessage4(action, mInboxCenter);
            case 2: return new InboxMessage3(
                action,
                specifications,
                new InboxMessage2(action, specifications, mNotificationHandler, mInboxCenter),
                new InboxMessage4(action, mInboxCenter),
                mInboxCenter);
            default: return new NoOpMessage();
        }
        //@formatter:on
    }
}
