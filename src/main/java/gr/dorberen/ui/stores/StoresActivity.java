/*
 * Shows nearby stores as map markers and a detail card for the tapped one. Once fine-location
 * permission is granted through RxPermissions, a fused location client is built, and its updates
 * start only after a settings check passes. Each fix goes to updateLocation, which asks the
 * presenter for stores on the first fix or after a move of more than 500 m, and which centres the
 * camera once. The StoreView callbacks change the map: showStore adds markers tagged with their
 * Store, showError clears them, and showProgress moves the favourite tint. A marker tap fills the
 * card from the marker's tag, and the card's buttons dial, navigate or toggle the favourite for
 * that store.
 */
package gr.dorberen.ui.stores;

import app.jalvedor.DialogFactory;
import app.jalvedor.GameNavigator;
import app.jalvedor.ViewUtils;
import app.dialog.ButtonChoiceCallback;
import app.ui.stores.StorePresenter;
import app.ui.stores.StoreView;
import app.util.PhoneDialer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.tbruyelle.rxpermissions2.RxPermissions;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.stores.Store;
import gr.dorberen.ui.base.BaseActivity;

import java.text.DecimalFormat;

import javax.inject.Inject;

public class StoresActivity extends BaseActivity
        implements StoreView,
        OnMapReadyCallback,
        GoogleMap.OnMyLocationButtonClickListener,
        GoogleMap.OnMarkerClickListener,
        ButtonChoiceCallback {

    /**
     * Set by StoresActivityInjector; it is attached to this view in injectDependencies and
     * detached in releaseResources.
     */
    @Inject
    StorePresenter presenter;

    /**
     * Becomes true after the first camera animation, so later location fixes no longer move a
     * camera the user may have panned.
     */
    private boolean cameraCentered = false;

    @BindView(R.id.addFavoriteView)
    ImageView mAddFavoriteView;
    @BindView(R.id.closeView)
    ImageView mCloseView;
    @BindView(R.id.distance_text)
    TextView mDistanceText;
    @BindView(R.id.navigateButton)
    ImageView mNavigateButton;
    @BindView(R.id.store_street_text)
    TextView mStoreStreetText;
    @BindView(R.id.store_data)
    TextView mStoreData;
    @BindView(R.id.phoneButton)
    ImageView mPhoneButton;
    @BindView(R.id.store_layout)
    ConstraintLayout mStoreConstraintLayout;
    @BindView(R.id.pinStoreView)
    ImageView mPinStoreView;
    @BindView(R.id.route_view)
    ImageView mRouteView;


    /**
     * Formats the presenter's distance with grouping, exactly five decimals and a literal "m"
     * suffix; for example 1234.5 becomes "1,234.50000m".
     */
    private DecimalFormat df = new DecimalFormat("#,###.00000m");

    private RxPermissions permissions;
    private GoogleMap map;
    /**
     * The location that last triggered a store reload, which is not always the latest fix, because
     * updateLocation replaces it only on the first fix or after a move of more than 500 m; marker
     * distances and navigation start from it.
     */
    private Location currentLocation;
    private FusedLocationProviderClient locationClient;
    private SettingsClient settingsClient;
    private LocationRequest locationRequest;
    private LocationSettingsRequest settingsRequest;
    /**
     * Null until setupLocationClient first runs, which is how stopLocationUpdates knows there is
     * nothing to remove.
     */
    private LocationCallback locationCallback;
    /**
     * Store of the most recently tapped marker; the phone and favourite buttons act on it.
     */
    private Store store;
    /**
     * Marker currently drawn with the primary-colour tint; showProgress resets its icon before
     * moving the tint to another marker.
     */
    private Marker favoriteMarker;
    private Marker selectedMarker;
    /**
     * Last error dialog, kept so that showCounts does not open a second one over a visible one.
     */
    private MaterialDialog dialog;

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected String getBarColor() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_map;
    }

    @Override
    protected int getLogoPlaceholderRes() {
        return 0;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected String getTitleText() {
        return getString(R.string.title_stores);
    }

    @Override
    protected String getLogoUrl() {
        return null;
    }

    /**
     * Adds a marker, tinted with the primary colour when the store is the favourite, and tags it
     * with the Store so onMarkerClick can fill the card; calls made before onMapReady or after
     * onDestroy find map null and add nothing.
     */
    @Override
    public void showStore(Store store, boolean isFavorite) {
        if (map != null) {
            LatLng latLng=new LatLng(store.getLatitude(),store.getLongitude());
            Marker marker = map.addMarker(new MarkerOptions()
                    .position(latLng)
                    .icon(isFavorite ? BitmapDescriptorFactory.fromBitmap(ViewUtils.drawableToBitmap(this,ViewUtils.tintDrawable(this,ContextCompat.getColor(this, R.color.my_color_primary),R.drawable.ic_pin_store))) :
                            BitmapDescriptorFactory.fromBitmap(ViewUtils.drawableToBitmap(this,ContextCompat.getDrawable(this, R.drawable.ic_pin_store))))
                    .title(store.getDescription())
                    .snippet(store.getAddress() + " " + store.getStreetNum())
            );
            marker.setTag(store);
            if(isFavorite){
                favoriteMarker = marker;
            }
        }
    }

    /**
     * Removes every marker from the map and fades the store card out.
     */
    @Override
    public void showError() {
        if (map != null) {
            map.clear();
        }
        setStoreCardVisible(false);
    }

    @Override
    protected void initViews() {
        // The map arrives asynchronously in onMapReady; until then map stays null and the view
        // callbacks skip their map work.
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment);
        mapFragment.getMapAsync(this);

        if(mTitleView!=null){
            mTitleView.setTextColor(ContextCompat.getColor(this,R.color.my_white));
        }
        mPinStoreView.setImageDrawable(ViewUtils.tintDrawableFromColorRes(this, R.color.my_primary_dark, R.drawable.ic_pin_store));
        mCloseView.setImageDrawable(ViewUtils.tintDrawableFromColorRes(this,R.color.my_primary_dark,R.drawable.ic_close));
        mRouteView.setImageDrawable(ViewUtils.tintDrawableFromColorRes(this,R.color.my_primary_dark,R.drawable.ic_my_location));
    }

    @Override
    protected void releaseResources() {
        this.presenter.detachView();
    }

    @Override
    protected void injectDependencies() {
        presenter.attachView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because RxPermissions needs the activity; the permission requests in
        // onResume and onMapReady run later and use it.
        permissions = new RxPermissions(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With map nulled, showStore and showError skip their marker work after the screen is
        // destroyed.
        if (map != null) {
            map = null;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        this.map.setOnMarkerClickListener(this);
        this.map.setOnMyLocationButtonClickListener(this);
        this.map.getUiSettings().setZoomControlsEnabled(true);
        this.map.getUiSettings().setMyLocationButtonEnabled(true);
        // Enables the my-location layer only if permission is already held; otherwise the request
        // started by hasLocationPermission leads to onLocationPermissionResult, which enables it.
        enableMyLocation();
    }

    @Override
    public boolean onMyLocationButtonClick() {
        // Returning false keeps the map's default behaviour of moving the camera to the user's
        // location.
        return false;
    }

    @SuppressLint("MissingPermission")
    private void enableMyLocation() {
        if (hasLocationPermission()) {
            if (map != null) {
                map.setMyLocationEnabled(true);
            }
        }
    }

    private void setupLocationClient() {
        // Updates tied to the previous callback are removed before the fields are replaced, so
        // that a repeated onResume does not leave an old subscription running.
        stopLocationUpdates();
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        settingsClient = LocationServices.getSettingsClient(this);
        locationRequest = LocationRequest.create();
        // Asks for a fix every 10 s, and accepts fixes no faster than every 5 s.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // Only the newest fix in a batch is used.
                Location location = locationResult.getLastLocation();
                updateLocation(location);
            }
        };
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        settingsRequest = builder.build();
    }

    /**
     * Returns whether fine location is granted and, as a side effect, starts a permission request
     * when it is not.
     */
    private boolean hasLocationPermission(){
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        requestLocationPermission();
        return false;
    }

    private void requestLocationPermission(){
        // The subscription is handed to the presenter, which holds it with its other disposables.
        presenter.addDisposable(permissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(this::onLocationPermissionResult));
    }

    /**
     * Granting builds the client, checks the settings and enables the location layer; refusing
     * closes the screen.
     */
    private void onLocationPermissionResult(Boolean isGranted){
        if(isGranted){
            setupLocationClient();
            requestLocationSettings();
            enableMyLocation();
        }
        else{
            finish();
        }
    }

    public void updateLocation(Location location) {
        // Reload the stores only on the first fix or after moving more than 500 meters.
        if(currentLocation==null || currentLocation.distanceTo(location)>500){
            this.currentLocation = location;
            presenter.loadNearbyStores(location.getLatitude(),currentLocation.getLongitude(), 1);
        }

        // This runs for every fix, but moveCameraToLocation acts only once; for example, the first
        // fix at A loads stores and centres the camera, a fix 300 m away does neither, and a later
        // fix 600 m from A reloads stores without moving the camera.
        moveCameraToLocation();

    }

    private void moveCameraToLocation(){
       // If the map is not ready yet, cameraCentered stays false, so a later fix tries again.
       if(!cameraCentered){
               if (map != null) {
                   map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                           new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), 14));
                   cameraCentered = true;
               }
       }

    }

    @Override
    public void showCounts(int title, int msg) {
        // A new dialog is built only when none is showing, so repeated errors do not stack
        // dialogs.
        if (dialog == null || !dialog.isShowing()) {
            this.dialog = DialogFactory.createErrorDialog(this, this, title, msg);
        }
    }

    @Override
    public void onButtonClicked(MaterialDialog dialog, int action) {
        // Action 4 opens location settings, 5 opens Wi-Fi settings and 7 closes the activity; any
        // other action code is ignored.
        switch (action) {
            case 4:
                GameNavigator.openLocationSettings(this);
                break;
            case 5:
                GameNavigator.openWifiSettings(this);
                break;
            case 7:
                finish();
                break;
        }
    }

    protected void requestLocationSettings() {
        // Updates start only when the settings check succeeds; on failure no listener runs and
        // nothing is requested. Because the listener is tied to the activity, it is not called
        // after the activity stops.
        settingsClient.checkLocationSettings(settingsRequest)
                .addOnSuccessListener(this, this::startLocationUpdates);

    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates(LocationSettingsResponse locationSettingsResponse) {
        // The success listener runs on the main thread, so myLooper() delivers the location
        // callbacks there, where they can touch the map and views.
        locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }


    protected void stopLocationUpdates() {
        // Before the first setup there is no callback, so the call does nothing.
        if(locationCallback!=null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        this.selectedMarker=marker;
        // showStore sets this tag on each marker it adds.
        store =(Store)marker.getTag();
        setStoreCardVisible(true);
        mStoreData.setText(marker.getTitle());
        mStoreStreetText.setText(marker.getSnippet());
        LatLng myLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        mDistanceText.setText(df.format(presenter.distanceBetween(myLatLng,marker.getPosition())));

        Store favorite = presenter.getFavoriteStore();
        // Store ids are compared ignoring case, and the marker icon is reset as well, so its tint
        // matches the current favourite even if the favourite changed after the marker was added.
        if(favorite!=null && favorite.getStoreId().equalsIgnoreCase(store.getStoreId())){
                mAddFavoriteView.setImageDrawable(ViewUtils.tintDrawable(this,ContextCompat.getColor(this, R.color.my_color_primary),R.drawable.ic_fav_circle));
                selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(ViewUtils.drawableToBitmap(this,ViewUtils.tintDrawable(this,ContextCompat.getColor(this, R.color.my_color_primary),R.drawable.ic_pin_store))));
        }
        else{
                mAddFavoriteView.setImageDrawable(ViewUtils.tintDrawableFromColorRes(this,R.color.my_primary_dark,R.drawable.ic_fav_circle));
                selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(ViewUtils.drawableToBitmap(this,ContextCompat.getDrawable(this, R.drawable.ic_pin_store))));
        }

        // Returning false lets the map also run its default marker behaviour: it shows the info
        // window with title and snippet and moves the camera.
        return false;
    }

    private void setStoreCardVisible(boolean visible){

            if(visible){
                // Fading in only from a hidden state avoids restarting the animation when another
                // marker is tapped while the card is shown.
                if(mStoreConstraintLayout.getVisibility()!=View.VISIBLE) {
                    // Visibility is set when the fade-in starts so the fade can be seen; on hide,
                    // GONE is set only after the fade-out ends.
                    ViewAnimator.animate(mStoreConstraintLayout).duration(200).fadeIn()
                    .onStart(this::showStoreCard)
                    .start();
                }
            }
            else{
                ViewAnimator.animate(mStoreConstraintLayout).duration(200).fadeOut()
                .onStop(this::hideStoreCard)
                .start();
            }

    }

    private void showStoreCard(){
        mStoreConstraintLayout.setVisibility(View.VISIBLE);
    }

    private void hideStoreCard(){
        mStoreConstraintLayout.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Updates stop whenever the screen leaves the foreground; onResume sets them up again.
        stopLocationUpdates();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.refresh();
        // Each resume rebuilds the client and reruns the settings check, because onPause removed
        // the updates.
        if (hasLocationPermission()) {
            setupLocationClient();
            requestLocationSettings();
        } else {
            requestLocationPermission();
        }
        PhoneDialer.trackScreen(this, "STORES");
    }

    @OnClick({R.id.store_layout, R.id.map_fragment, R.id.closeView, R.id.phoneButton, R.id.navigateButton,R.id.addFavoriteView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clicks on the map area and the store card are consumed here.
            case R.id.map_fragment:
                break;
            case R.id.closeView:
                setStoreCardVisible(false);
                break;
            case R.id.phoneButton:
                // The grant result is passed on to dialStorePhone.
                permissions.request(Manifest.permission.CALL_PHONE).subscribe(this::dialStorePhone);
                break;
            case R.id.navigateButton:
                // Any exception while opening directions, such as having no location or no
                // selected marker yet, shows an error dialog instead.
                try {
                    GameNavigator.openMaps(this,currentLocation.getLatitude(),currentLocation.getLongitude(),selectedMarker.getPosition().latitude, selectedMarker.getPosition().longitude);

                } catch (Exception e) {
                    DialogFactory.createConfirmDialog(this,this,getString(R.string.error_card),3,0);
                }

                break;
            case R.id.addFavoriteView:
                 // Toggles the favourite state of the store from the last tapped marker.
                 presenter.toggleFavorite(store);
                break;
        }

    }

    @SuppressLint("MissingPermission")
    private void dialStorePhone(Boolean isGranted) {
        PhoneDialer.dial(this, store.getPhoneNumber());
    }

    /**
     * true makes the selected marker the favourite: it and the card button get the primary tint,
     * and the previous favourite goes back to the plain pin. false clears the tint from the
     * selected marker and forgets the favourite marker.
     */
    @Override
    public void showProgress(boolean show) {
        if(show){
            mAddFavoriteView.setImageDrawable(ViewUtils.tintDrawable(this,ContextCompat.getColor(this, R.color.my_color_primary),R.drawable.ic_fav_circle));
            selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(ViewUtils.drawableToBitmap(this,ViewUtils.tintDrawable(this,ContextCompat.getColor(this, R.color.my_color_primary),R.drawable.ic_pin_store))));
            if(favoriteMarker!=null) {
                favoriteMarker.setIcon(BitmapDescriptorFactory.fromBitmap(ViewUtils.drawableToBitmap(this, ContextCompat.getDrawable(this, R.drawable.ic_pin_store))));
            }
            favoriteMarker=selectedMarker;
        }
        else{
            mAddFavoriteView.setImageDrawable(ViewUtils.tintDrawableFromColorRes(this,R.color.my_primary_dark,R.drawable.ic_fav_circle));
            selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(ViewUtils.drawableToBitmap(this,ContextCompat.getDrawable(this, R.drawable.ic_pin_store))));
            favoriteMarker = null;
        }

    }

    /**
     * Starts the screen from another activity without extras, which fits the empty handleIntent.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, StoresActivity.class));
    }
}
