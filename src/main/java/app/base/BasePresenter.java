/*
 * Holds the attached view and a shared disposable container; detachView clears pending
 * subscriptions before it drops the view reference.
 */
package app.base;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter<V extends BaseView> {

    protected CompositeDisposable disposables = new CompositeDisposable();
    protected V view;

    public void attachView (V view) {
        this.view = view;
    }

    public void detachView () {
        disposables.clear();
        this.view = null;
    }

}
