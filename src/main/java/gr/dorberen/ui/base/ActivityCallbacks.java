package gr.dorberen.ui.base;

import app.base.BaseView;

/**
 * The view side of a screen that a Presenter attaches to.
 */
public interface ActivityCallbacks extends BaseView {
}
