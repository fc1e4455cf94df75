/*
 * Presenter for the stores map. refresh checks connectivity and the location providers, then
 * reloads the favourite into favoriteStore. isFavorite compares each store from loadNearbyStores
 * against that cached field before the view shows it. toggleFavorite inserts or removes the store
 * through the repository and updates the field once the repository completes. Every subscription
 * is added to the inherited disposables container.
 */
package app.ui.stores;

import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.base.BasePresenter;

import com.google.android.gms.maps.model.LatLng;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.stores.Store;
import gr.dorberen.data.network.StateWrapper;
import gr.dorberen.data.repository.StoresRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Stores near the user and the one favourite store (the component names it stores.StoresPresenter).
 * A missing network or location setting is reported through showCounts(message, dialog type):
 * type 5 offers the network settings, type 4 the location settings.
 */
public class StorePresenter extends BasePresenter<StoreView> {

    private final StoresRepository repository;
    private final ConnectivityManager connectivityManager;
    private final LocationManager locationManager;
    /**
     * Cached favourite, written by refresh and toggleFavorite. It is null until the repository
     * answers or after a removal, and while it is null no store is marked favourite.
     */
    private Store favoriteStore;

    public StorePresenter(StoresRepository repository, ConnectivityManager connectivityManager,
                          LocationManager locationManager) {
        this.repository = repository;
        this.connectivityManager = connectivityManager;
        this.locationManager = locationManager;
    }

    /**
     * Lets callers outside the presenter add their own subscriptions to the same container.
     */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public Store getFavoriteStore() {
        return favoriteStore;
    }

    /**
     * Checks the settings the map needs and reloads the favourite store.
     */
    public void refresh() {
        // Only the first failing check is reported: when there is no network, the location
        // providers are not checked.
        if (!isNetworkAvailable()) {
            view.showCounts(R.string.no_internet_message, 5);
        } else if (locationManager != null
                && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // Reached only when both GPS and network providers are off. A null LocationManager
            // skips this check entirely.
            view.showCounts(R.string.stores_location_disabled, 4);
        }
        // The favourite reloads even when a check above failed. The view is not told of the
        // result; the next onStores call uses it to mark stores. On failure the stack trace is
        // printed and the old favourite is kept.
        disposables.add(repository.getFavoriteStore()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wrapper -> favoriteStore = wrapper.getData(), Throwable::printStackTrace));
    }

    public void loadNearbyStores(double latitude, double longitude, int distance) {
        // Coordinates are sent as strings, for example 37.98 becomes "37.98". The distance is
        // passed through unchanged.
        disposables.add(repository.getStores(String.valueOf(latitude), String.valueOf(longitude), distance)
                .subscribe(this::onStores, Throwable::printStackTrace));
    }

    private void onStores(StateWrapper<List<Store>> wrapper) {
        // Results that arrive after the view is detached are dropped.
        if (view == null) return;
        switch (wrapper.getStatus()) {
            case SUCCESS:
                // Each store is shown on its own with its favourite flag; an empty list shows
                // nothing.
                for (Store store : wrapper.getData()) {
                    view.showStore(store, isFavorite(store));
                }
                break;
            case ERROR:
                view.showError();
                // Any load error is reported as the no-internet message with the network-settings
                // dialog.
                view.showCounts(R.string.no_internet_message, 5);
                break;
            // Any other status leaves the view unchanged.
            default:
                break;
        }
    }

    private boolean isFavorite(Store store) {
        // Ids are compared without case, so "ab1" and "AB1" count as the same store.
        return favoriteStore != null && favoriteStore.getStoreId().equalsIgnoreCase(store.getStoreId());
    }

    /**
     * Distance in metres.
     */
    public float distanceBetween(LatLng from, LatLng to) {
        // Location.distanceBetween writes the distance into the first slot; a one-element array
        // receives only that value.
        float[] results = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
        return results[0];
    }

    /**
     * The favourite store becomes the given one, or none when it already was; the view then
     * repaints the selected marker.
     */
    public void toggleFavorite(Store store) {
        // The cached field changes only after the repository completes, so a failed write leaves
        // it as it was.
        if (isFavorite(store)) {
            disposables.add(repository.removeFavoriteStore(store).subscribe(() -> {
                favoriteStore = null;
                view.showProgress(false);
            }, Throwable::printStackTrace));
        } else {
            disposables.add(repository.insertFavoriteStore(store).subscribe(() -> {
                favoriteStore = store;
                view.showProgress(true);
            }, Throwable::printStackTrace));
        }
    }

    private boolean isNetworkAvailable() {
        NetworkInfo info = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        // With no ConnectivityManager, the network counts as available. Otherwise an active
        // network that is connected is required.
        return connectivityManager == null || (info != null && info.isConnected());
    }
}
