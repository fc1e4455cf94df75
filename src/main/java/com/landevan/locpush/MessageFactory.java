/*
 * Builds the Message for a set of specifications, picking the variant from the numeric message
 * type and giving each the shared poster and inbox center plus an action built once.
 */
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
            case 0: return new NotificationMessage(action, specifications, mNotificationHandler, mInboxCenter);
            case 1: return new InboxOnlyMessage(action, mInboxCenter);
            case 2: return new NotificationInboxMessage(
                action,
                specifications,
                new NotificationMessage(action, specifications, mNotificationHandler, mInboxCenter),
                new InboxOnlyMessage(action, mInboxCenter),
                mInboxCenter);
            default: return new NoOpMessage();
        }
        //@formatter:on
    }
}
