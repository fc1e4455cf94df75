package gr.dorberen.ui.notifications.message;

import app.base.BasePresenter;
import app.base.BaseView;

/**
 * Presenter of a rich inbox message's page; the page is shown from the intent alone.
 */
public class MessagePresenter<V extends BaseView> extends BasePresenter<V> {
}
