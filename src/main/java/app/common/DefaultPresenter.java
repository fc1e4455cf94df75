/*
 * Presenter that adds no behaviour beyond what BasePresenter provides.
 */
package app.common;

import app.base.BasePresenter;

public class DefaultPresenter extends BasePresenter {

    public DefaultPresenter() {
    }
}
