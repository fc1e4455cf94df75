package gr.dorberen.ui.promos;

import app.base.BasePresenter;
import app.base.BaseView;

/**
 * Presenter of the promos screen, which reads its banners and handles its taps itself.
 */
public class PromosPresenter<V extends BaseView> extends BasePresenter<V> {
}
