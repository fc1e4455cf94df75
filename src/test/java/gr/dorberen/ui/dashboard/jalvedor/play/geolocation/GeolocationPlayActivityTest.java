/*
 * Robolectric test of GeolocationPlayActivity that grants fine location and installs a proxy
 * camera update delegate in the constructor, before any activity is built. The test builds the
 * screen with GAME_ID 5104, calls onLocationChanged directly with a fix, and reads the coordinates
 * text back.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.geolocation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import gr.dorberen.AppStart;
import gr.dorberen.stub.StandInServer;

/**
 * The geolocation play screen as the coupon page opens it for Lotto: a fix from the device fills
 * the point's coordinates. Play services' map and fused location are hosts: the test hands the
 * screen its fix, and the map may not be ready yet.
 */
@RunWith(RobolectricTestRunner.class)
public class GeolocationPlayActivityTest {

    /**
     * Created with each test instance, before the constructor body runs, and stopped after the
     * test.
     */
    private final StandInServer server = AppStart.server();

    public GeolocationPlayActivityTest() throws Exception {
        // Granted on the shadow application before the screen is built, so the screen's permission
        // checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Gives CameraUpdateFactory a proxy delegate, so calls into it made by the screen have a
        // delegate to reach.
        CameraUpdateFactory.zza(host(ICameraUpdateFactoryDelegate.class));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The map host's side of an interface, answering emptily. */
    private static <T> T host(Class<T> type) {
        // Each method returns null unless its return type is an interface, in which case it
        // returns another such proxy, so chained calls on a result keep working.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
                method.getReturnType().isInterface() ? host(method.getReturnType()) : null));
    }

    @Test
    public void aFixBeforeTheMapIsReadyShowsItsCoordinates() {
        GeolocationPlayActivity screen = Robolectric.buildActivity(GeolocationPlayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GeolocationPlayActivity.class).putExtra("GAME_ID", "5104")).setup().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(37.9755);
        fix.setLongitude(23.7348);

        screen.onLocationChanged(fix);

        // Latitude and longitude are shown as set on the fix, joined by a comma and a space.
        assertEquals("37.9755, 23.7348", screen.mLatLngView.getText().toString());
    }
}
