package app.base;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter {

    protected CompositeDisposable disposables = new CompositeDisposable();
    protected BaseView view;

    public void attachView (BaseView view) {
        this.view = view;
    }

    /**
     * clear() disposes pending subscriptions but keeps the container usable for a later attach.
     */
    public void detachView () {
        disposables.clear();
        this.view = null;
    }

}
