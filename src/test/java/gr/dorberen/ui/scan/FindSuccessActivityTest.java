/*
 * Drives FindSuccessActivity with the CAMERA permission granted. It feeds a decoded barcode
 * straight into the BarcodeView's private callback by reflection, then builds the
 * TicketDetailsActivity that the scanner starts. scan() then advances the main looper's clock in
 * 100 ms steps until the details show the scanned barcode, meaning the server's answer has
 * arrived. The known ticket is also looked up in the app database through CouponRepository.
 * Between the two scans the scanner is paused and resumed before the second barcode is fed.
 */
package gr.dorberen.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

import app.di.DatabaseModule;
import app.di.DatabaseProvider;
import app.game.status.GameStatusResources;
import gr.dorberen.AppStart;
import gr.dorberen.R;
import gr.dorberen.data.repository.CouponRepository;
import gr.dorberen.stub.StandInServer;
import gr.dorberen.ui.scan.details.TicketDetailsActivity;

/**
 * The footer's ticket check: a barcode the camera decodes opens the ticket details, which show a
 * known ticket's winnings (keeping it among the scanned tickets) and an unknown ticket's failure
 * from the stand-in server. The camera is a host: the test hands the scanner's callback the
 * decoded barcode.
 */
@RunWith(RobolectricTestRunner.class)
public class FindSuccessActivityTest {

    /**
     * A new server starts with each test instance, and stop() shuts it after each test.
     */
    private final StandInServer server = AppStart.server();

    public FindSuccessActivityTest() throws Exception {
        // The permission is granted in the constructor, before any activity is built, so the
        // scanner's setup already finds it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static String text(TicketDetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    /** Decodes the barcode on the scanner and opens the details screen it starts, once answered. */
    private static TicketDetailsActivity scan(FindSuccessActivity scanner, String barcode) throws Exception {
        // The callback is a private field of BarcodeView, so reflection reads it; the string must
        // match the library's field name.
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(scanner.mCameraView.getBarcodeView()))
                .barcodeResult(new BarcodeResult(new Result(barcode, null, null, BarcodeFormat.ITF), null));
        Intent next = shadowOf(scanner).getNextStartedActivity();
        TicketDetailsActivity details = Robolectric.buildActivity(TicketDetailsActivity.class, next).setup().get();
        // Runs up to 500 rounds, each giving 100 ms of looper time and 20 ms of real sleep, until
        // the barcode text matches; if it never matches, the assertions fail.
        for (int i = 0; i < 500 && !barcode.equals(text(details, R.id.barcode_text_details)); i++) {
            // the repository polls the server every second on the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return details;
    }

    @Test
    public void aKnownTicketShowsItsWinningsAndAnUnknownOneItsFailure() throws Exception {
        ActivityController<FindSuccessActivity> scanner = Robolectric.buildActivity(FindSuccessActivity.class).setup();

        TicketDetailsActivity known = scan(scanner.get(), "11110000222233334444555566667777");
        assertEquals("11110000222233334444555566667777", text(known, R.id.barcode_text_details));
        assertEquals("€1,14", text(known, R.id.win_amount));
        // and kept among the scanned tickets
        assertEquals(1, new CouponRepository(DatabaseProvider.provideDatabase(new DatabaseModule(), RuntimeEnvironment.getApplication()))
                .getSavedTicketForIlotNumerics("11110000222233334444555566667777").blockingGet().size());

        // Cycles the scanner through pause and resume, as when the user comes back from the
        // details screen, before the second barcode is fed.
        scanner.pause().resume();
        TicketDetailsActivity unknown = scan(scanner.get(), "00000000000000000000000000000000");
        // The expected text comes from GameStatusResources for the status code the server is
        // expected to give, so the assertion follows the app's own wording.
        assertEquals(GameStatusResources.getStatusText(unknown, "117"), text(unknown, R.id.status_message_txt_details));
    }
}
