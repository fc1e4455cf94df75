/*
 * Adds no state or calls of its own to BasePresenter; start exists for the screen to call and does
 * nothing.
 */
package gr.dorberen.ui.notifications;

import app.base.BasePresenter;
import app.base.BaseView;

/**
 * Presenter of the push SDK's rich inbox. The screen reads, opens and deletes the messages through
 * the SDK's InboxUtility itself, so starting has nothing of its own to load.
 */
public class NotificationsPresenter<V extends BaseView> extends BasePresenter<V> {

    public void start() {
    }
}
