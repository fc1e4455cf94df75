/*
 * View contract for a store screen: it shows a store with a flag, two counts, an error state, and
 * a progress indicator that can be turned on or off.
 */
package app.ui.stores;

import app.base.BaseView;

import gr.dorberen.data.model.remote.response.stores.Store;

public interface StoreView extends BaseView {
    void showStore(Store store, boolean flag);

    void showCounts(int first, int second);

    void showError();

    void showProgress(boolean visible);
}
