/*
 * Seeds two saved coupons into the app's database through CouponRepository, opens
 * StoredCouponsActivity for saved coupons, and checks the list through its adapter. A tap on the
 * game chooser must start ChooseGamesActivity for a result. The test feeds back a cancel and then
 * a pick, and expects the list narrowed to that game with its name on the chooser. A swiped row
 * must be deleted, which is checked by opening the screen again.
 */
package gr.dorberen.ui.account.betslips;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.di.DatabaseModule;
import app.di.DatabaseProvider;
import app.jalvedor.CouponUtils;
import app.jalvedor.model.AlleTo;
import gr.dorberen.data.model.local.jalvedor.Coupon;
import gr.dorberen.data.repository.CouponRepository;
import gr.dorberen.ui.account.games.ChooseGamesActivity;

/**
 * The saved tickets screen as the profile opens it: the stored coupons listed, filtered by the
 * game picked in the game chooser, and a swiped one deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class StoredCouponsActivityTest {

    /**
     * Each call builds a new activity, so the last assertion reads the stored coupons afresh
     * instead of the old adapter.
     */
    private static StoredCouponsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoredCouponsActivity.class).putExtra("COUPONS_STATE", "saved");
        return Robolectric.buildActivity(StoredCouponsActivity.class, intent).setup().get();
    }

    /** The games of the rows shown, once the list has loaded (or after five seconds). */
    private static List<String> shown(StoredCouponsActivity screen, int rows) throws InterruptedException {
        StoredCouponsAdapter adapter = (StoredCouponsAdapter) screen.mRecyclerView.getAdapter();
        // Polls up to 250 times with 20 ms sleeps (about five seconds) and stops once the adapter
        // holds the expected count; if it never does, the current items are returned and the
        // caller's assertion fails.
        for (int i = 0; i < 250 && adapter.getItems().size() != rows; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<String> games = new ArrayList<>();
        for (Object item : adapter.getItems()) games.add(((AlleTo) item).getCoupon().getGameId());
        return games;
    }

    @Test
    public void savedTicketsAreFilteredByGameAndASwipedOneIsDeleted() throws Exception {
        // Built through DatabaseProvider rather than an in-memory Room database, so the screen
        // opened below finds the rows.
        CouponRepository coupons = new CouponRepository(DatabaseProvider.provideDatabase(new DatabaseModule(), RuntimeEnvironment.getApplication()));
        for (String game : new String[]{"5103", "5104"}) {
            Coupon coupon = new Coupon(game);
            coupons.insertCoupon(CouponUtils.createJalveDor("saved", coupon, "", 1), CouponUtils.toColumnItems(coupon), CouponUtils.toNumberItems(coupon)).blockingAwait();
        }
        StoredCouponsActivity screen = open();
        assertEquals(2, shown(screen, 2).size());

        // A DOWN and an UP at (1, 1) with the same time make a tap, which goes through the view's
        // touch handling.
        long now = SystemClock.uptimeMillis();
        screen.mChooseGame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        screen.mChooseGame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ChooseGamesActivity.class.getName(), chooser.intent.getComponent().getClassName());
        // backing out of the chooser keeps the list as it was
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertEquals(2, shown(screen, 2).size());
        // The result carries the game id used to filter, the label shown on the chooser, and
        // DATE_EXTRA -1.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK,
                new Intent().putExtra("GAME_ID", "5103").putExtra("SELECTED_GAME", "Lotto").putExtra("DATE_EXTRA", -1L));
        assertEquals(List.of("5103"), shown(screen, 1));
        assertEquals("Lotto", screen.mChooseGame.getText().toString());

        // Calls the swipe handler directly for the first row shown, the 5103 coupon.
        screen.onItemSwiped(0);
        assertEquals(List.of("5104"), shown(open(), 1));
    }
}
