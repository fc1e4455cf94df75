/*
 * Declares storing a store, deleting one or all stores, and reading a single store as a Single.
 */
package app.jalvedor.data;

import gr.dorberen.data.model.remote.response.stores.Store;

import io.reactivex.Single;

public interface StoreDao {

    Long insert(Store store);

    int deleteAll();

    int delete(Store s);

    Single<Store> getFavorite();
}
