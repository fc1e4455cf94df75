/*
 * Manages a favorite store in the local database and fetches nearby stores from a remote API,
 * exposing the results as RxJava streams. Saving a favorite first clears every row through the
 * database's game draw DAO and then inserts the new store. Reading and removing the favorite use
 * the same DAO. Database work runs on the io scheduler, and the Completables do nothing until
 * subscribed.
 */
package gr.dorberen.data.repository;

import timber.log.Timber;

import gr.dorberen.data.model.remote.response.stores.Store;
import gr.dorberen.data.network.StateWrapper;
import gr.dorberen.data.network.StoresApiInterface;
import gr.dorberen.room.AppDatabase;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StoresRepository {

    private StoresApiInterface mStoresApi;
    private AppDatabase db;

    public StoresRepository(final AppDatabase db, StoresApiInterface storesApi) {
        this.db = db;
        this.mStoresApi = storesApi;
    }

    // region - insert Store
    private Completable deleteAllStores() {
        // fromCallable defers deleteAll until subscription, and any exception it throws reaches
        // subscribers as an error.
        return Completable.fromCallable(() -> db.getGameDrawDao().deleteAll())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> Timber.tag("delete all Stores").i("complete"))
                .doOnError(throwable -> Timber.tag("delete all Stores").e(throwable));
    }

    private Completable insertStore(Store store) {
        return Completable.fromCallable(() -> db.getGameDrawDao().insert(store))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> Timber.tag("insert Store").i("complete"))
                .doOnError(throwable -> Timber.tag("insert Store").e(throwable));
    }

    // endregion

    public Flowable<StateWrapper<Store>> getFavoriteStore() {
        // observeOn io keeps the mapping and results off the main thread, unlike the other methods
        // here, so callers that update views must switch threads themselves. An error becomes an
        // error state.
        return db.getGameDrawDao().getFavorite()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(StateWrapper::success)
                .onErrorReturn(throwable -> {
                    Timber.tag("get favorite store").e(throwable);
                    return StateWrapper.error(throwable, null);
                })
                .doOnError(throwable -> Timber.tag("get favorite store").e(throwable))
                .doAfterTerminate(() -> Timber.tag("get favorite store").i("terminate")).toFlowable();
    }

    /**
     * lat and lng go to the API as strings and distance unchanged. Subscribers get loading, then
     * the list as success or an error state.
     */
    public Flowable<StateWrapper<List<Store>>> getStores(String lat, String lng, int distance) {
        return mStoresApi.getStores(lat, lng, distance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(StateWrapper::success)
                .startWith(StateWrapper.loading(null))
                .onErrorReturn(e -> StateWrapper.error(e, null));
    }


    public Completable insertFavoriteStore(Store store) {
        // andThen subscribes to insertStore only after deleteAllStores completes. If the delete
        // fails, the insert never runs and the caller gets the error.
        return deleteAllStores().andThen(insertStore(store));
    }

    public Completable removeFavoriteStore(Store store) {
        // Deletes only the given store and leaves other rows as they are.
        return Completable.fromCallable(() -> db.getGameDrawDao().delete(store))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> Timber.tag("remove favorite store").i("complete"))
                .doOnError(throwable -> Timber.tag("remove favorite store").e(throwable));
    }

}
