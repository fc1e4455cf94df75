/*
 * Robolectric tests of LottoSelectionsActivity, reached the way the app reaches it. The dashboard
 * handles a manual-play deep link, its next started intent is captured, and the dashboard is
 * paused and stopped before the selection screen is built from that intent. pick scrolls, lays out
 * and taps grid cells by adapter position, and the bet slip's Lotto page is found by GAME_ID 5103.
 * betSlipColumns reads that page's private presenter by reflection, so every test checks the
 * coupon model. The first test also restarts the dashboard to see the column listed and reopened.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.lotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

import app.kino.jalvedor.CouponPresenter;
import gr.dorberen.AppStart;
import gr.dorberen.R;
import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.stub.StandInServer;
import gr.dorberen.ui.dashboard.DashboardActivity;
import gr.dorberen.ui.dashboard.jalvedor.JalveDorFragment;
import gr.dorberen.ui.dashboard.jalvedor.play.PlayGameFragment;

/**
 * The Lotto number screen as a manual-play link opens it from the dashboard, which puts a Lotto
 * coupon on the bet slip: six picked numbers become a column of that coupon when saved, which the
 * bet slip's Lotto page lists once the dashboard is back (a tap on it opens it again); fewer are
 * refused and the screen stays; delete clears the picks.
 */
@RunWith(RobolectricTestRunner.class)
public class LottoSelectionsActivityTest {

    private StandInServer server;
    /**
     * The same dashboard is kept for the whole test, so its bet slip can be read after the
     * selection screen finishes.
     */
    private ActivityController<DashboardActivity> dashboard;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
        dashboard = AppStart.dashboard();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private LottoSelectionsActivity open() throws InterruptedException {
        dashboard.get().getViewModel().handleDeepLink("app://open?deeplink=screen/game/lotto/manual");
        Intent next = AppStart.nextStarted(dashboard.get());
        // Stopping it matches being covered by the new screen; the first test restarts it later.
        dashboard.pause().stop();
        return Robolectric.buildActivity(LottoSelectionsActivity.class, next).setup().visible().get();
    }

    private void pick(LottoSelectionsActivity activity, int... positions) throws ReflectiveOperationException {
        for (int position : positions) {
            // Each tap gets its own scroll and 1000 by 10000 layout, so the holder at that
            // position is bound before its item view is tapped.
            RecyclerView grid = activity.mChangeNumberRecycler;
            grid.scrollToPosition(position);
            grid.measure(0, 0);
            grid.layout(0, 0, 1000, 10000);
            AppStart.tap(grid.findViewHolderForAdapterPosition(position).itemView);
        }
    }

    private PlayGameFragment betSlipPage() {
        for (Fragment slip : dashboard.get().getSupportFragmentManager().getFragments()) {
            if (!(slip instanceof JalveDorFragment)) continue;
            for (Fragment page : slip.getChildFragmentManager().getFragments()) {
                if (page instanceof PlayGameFragment && "5103".equals(page.getArguments().getString("GAME_ID"))) return (PlayGameFragment) page;
            }
        }
        throw new AssertionError("no Lotto page on the bet slip");
    }

    /** The columns of the Lotto coupon the bet slip's Lotto page plays. */
    private List<?> betSlipColumns() throws ReflectiveOperationException {
        // Looked up on PlayGameFragment itself and opened with setAccessible, since
        // getDeclaredField also returns private fields.
        Field presenter = PlayGameFragment.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        return ((CouponPresenter) presenter.get(betSlipPage())).getCoupon().getColumns();
    }

    @Test
    public void sixPickedNumbersAreSavedAsAColumnThatTheBetSlipShows() throws Exception {
        LottoSelectionsActivity activity = open();
        // 49 cells, adapter positions 0 to 48.
        assertEquals(49, activity.mChangeNumberRecycler.getAdapter().getItemCount());

        // Positions are zero-based, so 0, 4, 9, 16, 22 and 48 pick the numbers 1, 5, 10, 17, 23
        // and 49, the string checked below.
        pick(activity, 0, 4, 9, 16, 22, 48);
        AppStart.tap(activity.mSaveView);

        assertTrue(activity.isFinishing());
        Column saved = (Column) betSlipColumns().get(0);
        assertEquals("[1, 5, 10, 17, 23, 49]", saved.getNumbersToString().toString());

        // Restarting and resuming brings the dashboard back, so its Lotto page can lay out the new
        // row.
        dashboard.restart().resume();
        RecyclerView rows = betSlipPage().getView().findViewById(R.id.rv_column_selections);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 10000);
        // Two rows: the saved column, then the play options.
        assertEquals(2, rows.getChildCount());
        AppStart.tap(rows.getChildAt(0));
        // Tapping the column row starts a screen carrying that column's id, so the same column
        // opens again.
        assertEquals(saved.getColumnId(), AppStart.nextStarted(dashboard.get()).getStringExtra("COLUMN_ID"));
    }

    @Test
    public void anIncompleteColumnIsRefusedAndTheScreenStays() throws Exception {
        LottoSelectionsActivity activity = open();

        // Three picks, fewer than six, so saving must not produce a column.
        pick(activity, 0, 1, 2);
        AppStart.tap(activity.mSaveView);

        assertFalse(activity.isFinishing());
        // The coupon holds no column at all, not a partial one.
        assertTrue(betSlipColumns().isEmpty());
    }

    @Test
    public void deleteClearsSixPicksWithoutStoringThem() throws Exception {
        LottoSelectionsActivity activity = open();

        pick(activity, 0, 4, 9, 16, 22, 48);
        AppStart.tap(activity.mDeleteView);

        assertFalse(activity.isFinishing());
        assertTrue(betSlipColumns().isEmpty());
        // A save after delete still stores nothing, so the picks were cleared, not only hidden.
        AppStart.tap(activity.mSaveView);
        assertTrue(betSlipColumns().isEmpty());
    }
}
