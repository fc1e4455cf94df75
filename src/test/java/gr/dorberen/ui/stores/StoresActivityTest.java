/*
 * Drives StoresActivity under Robolectric with the map's delegate interfaces answered by dynamic
 * proxies, so every marker the screen adds ends up in the markers list. The constructor grants
 * fine location and puts proxies into the two static map factories before any test builds the
 * screen. open() then builds the activity and hands it a GoogleMap over another proxy. One test
 * feeds a fix and polls the main looper until a marker appears. The other switches both providers
 * off and reads the first dialog shown.
 */
package gr.dorberen.ui.stores;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import gr.dorberen.AppStart;
import gr.dorberen.R;
import gr.dorberen.stub.StandInServer;

/**
 * The stores map as the dashboard's footer opens it: a fix from the device marks the stores within
 * a kilometre, and with the device's location off the screen asks for the location settings.
 * Play services' map and fused location are hosts: the test hands the screen its map and its fix.
 */
@RunWith(RobolectricTestRunner.class)
public class StoresActivityTest {

    /**
     * Taken from AppStart.server() and ended by stop() after every test.
     */
    private final StandInServer server = AppStart.server();
    /**
     * Every proxy made by host(), nested ones included, adds to this one list. JUnit builds a new
     * test instance for each test method, so each test starts with it empty.
     */
    private final List<MarkerOptions> markers = new ArrayList<>();

    public StoresActivityTest() throws Exception {
        // Granted in the constructor, ahead of open(), so the permission is already held whenever
        // the activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Both static factories get a proxy before any test runs, so calls made through them
        // during a test reach host()'s empty answers.
        BitmapDescriptorFactory.zza(host(zze.class));
        CameraUpdateFactory.zza(host(ICameraUpdateFactoryDelegate.class));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The map host's side of an interface: records the markers added, answers the rest emptily. */
    private <T> T host(Class<T> type) {
        // Every call on the proxy comes here. addMarker also records its MarkerOptions, args[0].
        // The answer then depends only on the declared return type: an interface gets another
        // proxy built the same way, boolean gets false, int gets 0, float gets 0f, and anything
        // else, void included, gets null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("addMarker")) markers.add((MarkerOptions) args[0]);
            Class<?> answer = method.getReturnType();
            // Because of this recursion, a call made on the result of a getter that returns an
            // interface does not meet null.
            if (answer.isInterface()) return host(answer);
            if (answer == boolean.class) return false;
            if (answer == int.class) return 0;
            if (answer == float.class) return 0f;
            return null;
        }));
    }

    private StoresActivity open() {
        // setup() takes the activity through create, start and resume. The map is then handed over
        // by calling onMapReady directly.
        StoresActivity screen = Robolectric.buildActivity(StoresActivity.class).setup().get();
        screen.onMapReady(new GoogleMap(host(IGoogleMapDelegate.class)));
        return screen;
    }

    @Test
    public void aFixMarksTheStoresWithinAKilometre() throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(37.9755);
        fix.setLongitude(23.7348);
        open().updateLocation(fix);
        // Polls for up to 250 rounds of 20 ms, about five seconds in all. Each round idles the
        // main looper so that posted work runs, and the loop stops as soon as the first marker
        // arrives.
        for (int i = 0; i < 250 && markers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The extra wait and idle let any further markers land before counting, so the assertion
        // that exactly one was added holds.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, markers.size());
        assertEquals("Store Athens Syntagma", markers.get(0).getTitle());
    }

    @Test
    public void withLocationOffTheScreenAsksForTheSettings() {
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Both providers are switched off before open(), so the screen starts with the device's
        // location off.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        open();
        // (play services' own dialog, that they are missing, comes after it)
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.stores_location_disabled), dialog.getContentView().getText().toString());
    }
}
