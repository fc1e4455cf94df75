/*
 * Lets the user pick a map point, either from the device's first location fix or by tapping the
 * map; the presenter turns that point into nearby numbers, which are shown as a column, and Save
 * closes the screen once the presenter accepts the column. onCreate builds the Google API client
 * and the location request, onStart connects the client, and onConnected and onResume start fused
 * location updates that feed onLocationChanged. initViews requests the map asynchronously, and
 * onMapReady asks for location permission, closing the screen if it is refused. gameUi is only set
 * in handleIntent, yet applyColors, getBarColor, showNumbers and onResume all dereference it.
 * onStop disconnects the client and removes the location callback.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.geolocation;

import app.jalvedor.AnalyticsLogger;
import app.jalvedor.AppPreferences;
import app.jalvedor.BetCalculator;
import app.jalvedor.CustomTypefaceSpan;
import app.jalvedor.DialogFactory;
import app.jalvedor.GameNavigator;
import app.jalvedor.TypefaceCache;
import app.jalvedor.ViewUtils;

import app.alleto.JalvedorPresenter;
import app.alleto.JalvedorView;

import app.dialog.ButtonChoiceCallback;

import app.game.catalog.GameCodeNames;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.binaryfork.spanny.Spanny;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.tbruyelle.rxpermissions2.RxPermissions;

import gr.dorberen.R;
import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.ui.base.BaseActivity;
import gr.dorberen.views.coupon.GeolocationColumnView;

import java.util.List;

public class GeolocationPlayActivity extends BaseActivity implements JalvedorView, ButtonChoiceCallback, OnMapReadyCallback,
    GoogleMap.OnMapClickListener, GoogleApiClient.ConnectionCallbacks {
  @BindView(R.id.geolocation_play_root_layout)
  ConstraintLayout mGeolocationPlayRootLayout;
  @BindView(R.id.lat_lng_view)
  TextView mLatLngView;
  @BindView(R.id.save_view)
  TextView mSaveBtn;
  @BindView(R.id.save_layout_view)
  ConstraintLayout mSaveLayoutView;
  @BindView(R.id.selections_view)
  GeolocationColumnView mSelectionsView;
  AppPreferences dimens;
  /**
   * Built in onCreate, connected in onStart and disconnected in onStop; a successful connection
   * calls onConnected, which starts location updates.
   */
  private GoogleApiClient apiClient;
  /**
   * Set after the first camera animation, so the map centres on the device location only once and
   * later fixes leave the camera alone.
   */
  private boolean cameraMoved = false;
  private MaterialDialog dialog;
  /**
   * Guards expandSaveLayout, so the save area grows only on the first showNumbers call.
   */
  private boolean expanded;
  TypefaceCache fonts;
  private GameUI gameUi;
  /**
   * Holds only the first fix; onLocationChanged ignores the position of every later fix.
   */
  private Location lastLocation;
  /**
   * Kept so the previous registration can be removed before a new one is made, and again in
   * onStop.
   */
  private LocationCallback locationCallback;
  private LocationRequest locationRequest;
  private Marker marker;
  private GoogleMap map;
  private RxPermissions permissions;
  JalvedorPresenter presenter;
  private Spanny saveText;
  private FusedLocationProviderClient fusedLocationClient;
  private String primaryColor;
  private String secondaryColor;
  private String textColor;
  private Spanny latLngText;

  private void configureGoogleApi() {
    // Connection failures go to an empty handler, so a failed connection starts no location
    // updates and shows nothing to the user.
    apiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(this)
        .addOnConnectionFailedListener(result -> ignoreConnectionFailure(result)).build();
  }

  private static void ignoreConnectionFailure(ConnectionResult it) {
  }

  /**
   * RxPermissions emits true only when every requested permission is granted; enabling the
   * my-location layer needs that grant, and any refusal closes the screen.
   */
  private void onLocationPermissionResult(Boolean it) {
    if (it) {
      map.setMyLocationEnabled(true);
    } else {
      finish();
    }
  }


  /**
   * textColor reads the same primary statistics colour as primaryColor, so the save label is drawn
   * in the colour of the surrounding layout, on the secondary-coloured button.
   */
  private void applyColors() {
    primaryColor = gameUi.getJalveDor().getStatisticsPrimaryColor();
    secondaryColor = gameUi.getJalveDor().getStatisticsSecondaryColor();
    textColor = gameUi.getJalveDor().getStatisticsPrimaryColor();
    mSaveLayoutView.setBackgroundColor(ViewUtils.parseColorOrDefault(primaryColor));
    mLatLngView.setBackgroundColor(ViewUtils.parseColorOrDefault(primaryColor));

    mSaveBtn.setBackgroundColor(ViewUtils.parseColorOrDefault(secondaryColor));
  }

  /**
   * The game id goes under "GAME_ID", the key handleIntent reads back.
   */
  public static void launch(Activity activity, String gameId) {
    Intent intent = new Intent(activity, GeolocationPlayActivity.class);
    intent.putExtra("GAME_ID", gameId);
    activity.startActivity(intent);
  }

  /**
   * Animates the bounds change of the root's children and excludes the save button itself, then
   * sets the save area to twice the given height. For example, with BALL_DIMENS 40, showNumbers
   * passes 80 and the area becomes 160 px tall.
   */
  private void expandSaveLayout(int height) {
    if (!expanded) {
      TransitionSet set = new TransitionSet();
      set.addTransition(new ChangeBounds());
      set.excludeTarget(R.id.save_view, true);
      TransitionManager.beginDelayedTransition(mGeolocationPlayRootLayout, set);
      ConstraintLayout.LayoutParams saveParams = (ConstraintLayout.LayoutParams) mSaveLayoutView.getLayoutParams();
      saveParams.height = height * 2;
      mSaveLayoutView.setLayoutParams(saveParams);
      expanded = true;
    }
  }

  /**
   * Replaces the hint or earlier coordinates with "latitude, longitude", both parts in the same
   * style and bold typeface, e.g. "37.98, 23.72".
   */
  private void showLatLng(double latitude, double longitude) {
    latLngText.clear();
    latLngText = new Spanny(String.valueOf(latitude),
        new TextAppearanceSpan(this, R.style.AlphabetTextStyle),
        new CustomTypefaceSpan(fonts.getTypeface(R.font.bold))).append(", " + longitude,
        new TextAppearanceSpan(this, R.style.AlphabetTextStyle),
        new CustomTypefaceSpan(fonts.getTypeface(R.font.bold)));
    mLatLngView.setText(latLngText);
  }

  /**
   * Add Marker
   */
  private void placeMarker(LatLng latLng) {
    if (marker != null) {
      marker.remove();
    }
    BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.location);
    marker = map.addMarker(new MarkerOptions().position(latLng).icon(markerIcon));
  }

  /**
   * Hands the nearby-location list to the presenter; nothing here updates the views directly.
   */
  private void showColumns(List numbers) {
    presenter.setNumbers(numbers);
  }

  @Override
  protected String getBarColor() {
    return gameUi.getPrimaryColor();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_geolocation_play;
  }

  @Override
  protected int getLogoPlaceholderRes() {
    // Looks the drawable up by the name gameUi gives; getIdentifier returns 0 when no drawable has
    // that name.
    return getResources().getIdentifier(gameUi.getLogoLocal(), "drawable", getPackageName());
  }

  @Override
  protected int getMenuResId() {
    return 0;
  }

  @Override
  protected void handleIntent(Intent intent) {
    // The game is loaded only when an id was passed, but a column is always created. gameUi is
    // read afterwards, so it reflects the loaded game.
    String gameId = intent.getStringExtra("GAME_ID");
    if (gameId != null) {
      presenter.loadGame(gameId);
    }
    presenter.createColumn("NO_COLUMN");
    gameUi = presenter.getGameUI();
  }

  @Override
  protected void initViews() {
    // Sets the colours, the initial hint text and the save label, sizes the balls from stored
    // preferences and limits each row to 6 balls before asking the presenter to show the column.
    applyColors();
    ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync((OnMapReadyCallback) this);

    saveText = new Spanny();
    latLngText = new Spanny();


    latLngText.append(getString(R.string.geolocation_save_hint),
        new TextAppearanceSpan(this, R.style.AlphabetTextStyle),
        new CustomTypefaceSpan(fonts.getTypeface(R.font.bold)));
    saveText.append(getString(R.string.geolocation_save_btn),
        new TextAppearanceSpan(this, R.style.TextStyle_Bold),
        new ForegroundColorSpan(ViewUtils.parseColorOrDefault(textColor)),
        new CustomTypefaceSpan(fonts.getTypeface(R.font.bold_secondary)));
    mLatLngView.setText(latLngText);
    mSaveBtn.setText(saveText);

    mSelectionsView.setBallSize(dimens.getInt("BALL_DIMENS"), dimens.getFloat("TEXT_DIMENS"));
    mSelectionsView.applyColors(gameUi.getJalveDorBalls(), fonts.getTypeface(R.font.bold));

    mSelectionsView.setMaxItemsRow(6);
    presenter.showColumn();
  }

  @Override
  public void onButtonClicked(MaterialDialog dialog, int type) {
    // Type 4 opens location settings, 5 opens Wi-Fi settings and 7 closes the screen; any other
    // type does nothing.
    if (type != 4) {
      if (type != 5) {
        if (type == 7) {
          finish();
        }
      } else {
        GameNavigator.openWifiSettings(this);
      }
    } else {
      GameNavigator.openLocationSettings(this);
    }
  }

  @Override
  protected void releaseResources() {
    presenter.detachView();
  }



  protected void createLocationRequest() {
    // Updates come every 10 s, and never faster than every 5 s.
    locationRequest = LocationRequest.create().setInterval(10000);
    locationRequest.setFastestInterval(5000);
    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    // The client is created here so that startLocationUpdates and onStop can use it later.
    fusedLocationClient = LocationServices.getFusedLocationProviderClient((Activity) this);
  }

  /**
   * Only the first fix is recorded and drives the coordinates text and the nearby lookup. The
   * camera moves once, zoom 14, to lastLocation; if the map was not ready at the first fix, a
   * later fix still centres on that first position, not on the new one.
   */
  public void onLocationChanged(Location location) {
    if (lastLocation == null) {
      lastLocation = location;
      LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
      showLatLng(latLng.latitude, latLng.longitude);
      showColumns(presenter.getNearbyLocations(latLng.latitude, latLng.longitude));
    }

    if (!cameraMoved && map != null) {
      LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
      map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f));
      cameraMoved = true;
    }
  }

  @Override
  protected String getLogoUrl() {
    return gameUi.getLogoUrl();
  }

  @Override
  protected String getTitleText() {
    return null;
  }

  @Override
  public void showNumbers(List numbers) {
    mSelectionsView.setNumbers(numbers);
    mSelectionsView.requestLayout();
    expandSaveLayout("1100".equalsIgnoreCase(gameUi.getGameId()) ? (int) (dimens.getInt("BALL_DIMENS") * 2.5) : dimens.getInt("BALL_DIMENS") * 2);
  }

  protected void startLocationUpdates() {
    // The settings check result is not observed, so updates are requested whatever the device's
    // location settings are.
    LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest).build();
    LocationServices.getSettingsClient((Activity) this).checkLocationSettings(locationSettingsRequest);
    // Either fine or coarse permission is enough. With neither, no updates are requested and
    // nothing is reported.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
      // This method runs from both onConnected and onResume; removing the old callback keeps a
      // single registration and stops fixes from being delivered twice.
      if (locationCallback != null) {
        fusedLocationClient.removeLocationUpdates(locationCallback);
      }
      locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
          onLocationChanged(locationResult.getLastLocation());
        }
      };
      // Looper.myLooper() delivers results on the calling thread's looper, so views are updated on
      // the thread that started the updates.
      fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }
  }

  @Override
  public void showMessage(int title, int message) {
    // A new error dialog is created only when none is showing, so repeated errors do not stack
    // dialogs.
    if (dialog == null || !dialog.isShowing()) {
      dialog = DialogFactory.createErrorDialog(this, this, title, message);
    }
  }

  @Override
  public void showError(String errorTypeStr) {
    // "MAX_COLUMNS" (any case) maps to a localised message; any other string is shown as it is.
    if ("MAX_COLUMNS".equalsIgnoreCase(errorTypeStr)) {
      DialogFactory.createConfirmDialog(this, this, getString(R.string.message_too_many_columns), 3, 0);
    } else {
      DialogFactory.createConfirmDialog(this, this, errorTypeStr, 3, 0);
    }
  }

  @Override
  public void addColumn(Column column, String costType, GameRules gameRules) {
    BetCalculator.applyCostRules(this, costType, column, gameRules);
  }

  @Override
  public void onConnected(Bundle bundle) {
    startLocationUpdates();
  }

  @Override
  public void onConnectionSuspended(int cause) {
  }

  @Override
  protected void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    this.permissions = new RxPermissions(this);
    configureGoogleApi();
    createLocationRequest();
  }

  @Override
  protected void onDestroy() {
    // Drops the map reference so that no map call is made after destruction.
    super.onDestroy();
    if (map != null) {
      map = null;
    }
  }

  @Override
  public void onMapClick(LatLng latLng) {
    placeMarker(latLng);
    showLatLng(latLng.latitude, latLng.longitude);
    showColumns(presenter.getNearbyLocations(latLng.latitude, latLng.longitude));
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    // Permission is requested only after the map exists, because the result handler enables the
    // map's my-location layer.
    map = googleMap;
    map.setOnMapClickListener(this);
    map.getUiSettings().setMapToolbarEnabled(false);
    permissions.request(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}).subscribe((it) -> onLocationPermissionResult(it));
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Updates restart here only if the client is already connected; otherwise onConnected starts
    // them. Game "1100" is logged under a fixed name, and other games under the name GameCodeNames
    // gives for their id.
    presenter.checkPreconditions();
    if (apiClient.isConnected()) {
      startLocationUpdates();
    }
    if ("1100".equals(gameUi.getGameId())) {
      AnalyticsLogger.trackScreenPlaceholder(this, String.format("GEOLOCATION_PLAY_GAME_%s", "KENO"));
    } else {
      AnalyticsLogger.trackScreenPlaceholder(this, String.format("GEOLOCATION_PLAY_GAME_%s", GameCodeNames.getNameForCode(gameUi.getGameId())));
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Connecting here leads to onConnected, which starts the location updates.
    if (this.apiClient != null) {
      apiClient.connect();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // Both the client and the callback are released so that no fixes arrive while the screen is
    // stopped.
    if (this.apiClient != null && apiClient.isConnected()) {
      apiClient.disconnect();
    }
    if (locationCallback != null) {
      this.fusedLocationClient.removeLocationUpdates(locationCallback);
    }
  }

  @OnClick({R.id.save_view, R.id.lat_lng_view})
  public void onViewClicked(View view) {
    if (view.getId() == R.id.save_view && presenter.addColumn()) {
      finish();
    }
  }

  @Override
  protected void injectDependencies() {
    // Only attaches this view to the presenter; releaseResources detaches it.
    presenter.attachView(this);
  }
}
