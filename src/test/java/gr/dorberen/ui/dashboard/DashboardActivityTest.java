/*
 * Robolectric tests that drive DashboardActivity through the controller AppStart returns, against
 * a StandInServer started before each test and stopped after it. Each test reaches into the
 * activity's fields, view model and fragment manager. It then checks counts and bounds, or
 * advances the main looper so queued work and motion can finish, or captures the next started
 * intent and builds the target screen from it. The statistics test shows the order a round trip
 * needs: handle the deep link, take the started intent, stop the dashboard, run the other screen,
 * then restart the dashboard, hand it the result and resume it before reading the bet slip.
 */
package gr.dorberen.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.dashboard.ui.LobbyPagerAdapter;
import app.jalvedor.FormatUtils;
import gr.dorberen.AppStart;
import gr.dorberen.R;
import gr.dorberen.stub.StandInServer;
import gr.dorberen.ui.dashboard.jalvedor.JalveDorFragment;
import gr.dorberen.ui.dashboard.jalvedor.play.PlayGameFragment;
import gr.dorberen.ui.dashboard.lobby.playable.LobbyGameFragment;
import gr.dorberen.ui.games.draws.DrawsActivity;
import gr.dorberen.ui.statistics.StatisticsActivity;

/**
 * The dashboard as the splash opens it, under the application and its component: the lobby
 * pager shows the games loaded from the setup with the options their setup names, "Play now" the
 * next draw's date, and the footer offers finding winnings and stores; the bet slip opens a page
 * for each coupon, also for a column built on a game's statistics.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    /**
     * Assigned in setUp and stopped in tearDown, so it does not outlive a test.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theLobbyShowsTheSetupGamesAndTheFooterItsTwoTabs() throws Exception {
        DashboardActivity dashboard = AppStart.dashboard().get();

        // The pager's adapter and the tab strip must both hold six entries, one tab for each game
        // page.
        assertEquals(6, dashboard.viewPager.getAdapter().getCount());
        assertEquals(6, dashboard.tabLayout.getTabCount());
        assertEquals(2, dashboard.footerTabView.getTabCount());
        // below the header's bar and above the screen's bottom edge
        assertTrue(dashboard.tabLayout.getTop() > dashboard.toolbarDivider.getBottom());
        // A footer of zero height would pass the bottom bound below without being shown, so a real
        // height is required first.
        assertTrue(dashboard.footerTabView.getHeight() > 0);
        assertTrue(dashboard.footerTabView.getBottom() <= dashboard.rootView.getHeight());
    }

    /** The head of a game opened by an intent stays on the screen, opened, and closed and dragged to the left. */
    @Test
    public void theBetSlipHeadStaysOnTheScreen() throws Exception {
        ActivityController<DashboardActivity> controller = AppStart.dashboard();
        DashboardActivity dashboard = controller.get();
        View head = dashboard.jalveDorHead;
        // The rightmost x at which the head is still wholly on screen; with a root 1080 wide and a
        // head 200 wide this is 880.
        int maxX = dashboard.rootView.getWidth() - head.getWidth();

        // newIntent delivers GAME_ID 5103 to the running dashboard, which opens that game's head.
        controller.newIntent(new Intent(dashboard, DashboardActivity.class).putExtra("GAME_ID", "5103"));
        // Gives the head's motion time to come to rest before its position is read.
        springs();
        assertTrue(head.getX() >= 0 && head.getX() <= maxX);

        drag(head, 0); // a tap closes the bet slip
        drag(head, -200);
        // After a 200 pixel drag to the left, the head must rest in the left half and still not go
        // past the left edge.
        assertTrue(head.getX() >= 0 && head.getX() < maxX / 2);
    }

    /**
     * Sends DOWN at the view's centre and, only when dx is non-zero, four MOVE events 20 ms apart,
     * each a further quarter of dx, then UP at t+100 at the full offset. With dx -200 the moves
     * land at x-50, x-100, x-150 and x-200. With dx 0 only DOWN and UP are sent, which reads as a
     * tap.
     */
    private static void drag(View view, float dx) {
        long t = SystemClock.uptimeMillis();
        float x = view.getX() + view.getWidth() / 2f, y = view.getY() + view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4 && dx != 0; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x + dx * i / 4, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
        springs();
    }

    /**
     * Advances the main looper 60 times by 50 ms, three seconds of looper time in small steps, so
     * callbacks posted along the way run in turn.
     */
    private static void springs() {
        for (int i = 0; i < 60; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void aLottoColumnBuiltOnItsStatisticsReachesTheBetSlip() throws Exception {
        ActivityController<DashboardActivity> dashboard = AppStart.dashboard();
        // The deep link makes the dashboard start the Lotto statistics screen; nextStarted hands
        // back that intent so the screen can be built from it here.
        dashboard.get().getViewModel().handleDeepLink("app://open?deeplink=screen/game/lotto/statistics");
        Intent next = AppStart.nextStarted(dashboard.get());
        // Pausing and stopping the dashboard matches it being covered by the new screen, so the
        // later restart and result delivery follow the lifecycle order.
        dashboard.pause().stop();
        StatisticsActivity statistics = Robolectric.buildActivity(StatisticsActivity.class, next).setup().visible().get();
        AppStart.settle();
        RecyclerView numbers = statistics.findViewById(R.id.statisticsRecyclerView);
        // Taps the numbers at adapter positions 1 to 6, six picks in all.
        for (int position = 1; position <= 6; position++) {
            // Scroll, measure and a 1000 by 10000 layout bind the holder at this position, so
            // findViewHolderForAdapterPosition has a view to tap.
            numbers.scrollToPosition(position);
            numbers.measure(0, 0);
            numbers.layout(0, 0, 1000, 10000);
            AppStart.tap(numbers.findViewHolderForAdapterPosition(position).itemView);
            // the coupon bar's transition, during which taps are not taken
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        AppStart.tap(statistics.findViewById(R.id.saveBtn));
        // Saving finishes the statistics screen; its result code is what the dashboard is handed
        // below.
        assertTrue(statistics.isFinishing());

        dashboard.restart();
        // The result is delivered for the same intent, between restart and resume, as the platform
        // orders it.
        shadowOf(dashboard.get()).receiveResult(next, shadowOf(statistics).getResultCode(), null);
        dashboard.resume();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment page = null;
        for (Fragment fragment : dashboard.get().getSupportFragmentManager().getFragments()) {
            // The bet slip's first child page is taken as the Lotto page that the statistics
            // column reached.
            if (fragment instanceof JalveDorFragment) page = fragment.getChildFragmentManager().getFragments().get(0);
        }
        assertEquals("5103", page.getArguments().getString("GAME_ID"));
        RecyclerView rows = page.getView().findViewById(R.id.rv_column_selections);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 10000);
        // the column, then the play options
        assertEquals(2, rows.getChildCount());
    }

    @Test
    public void theBetSlipOpensAPageForTheGameOfEachCouponInIt() throws Exception {
        DashboardActivity dashboard = AppStart.dashboard().get();
        // Adding game 1100 must create exactly one page for it; a count above one would mean two
        // pages for the same coupon.
        dashboard.getViewModel().addToJalveDor("1100");
        // Idling lets the fragment transactions that add the page commit before the fragments are
        // listed.
        shadowOf(Looper.getMainLooper()).idle();

        int pages = 0;
        for (Fragment fragment : dashboard.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof JalveDorFragment) {
                for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
                    if (page instanceof PlayGameFragment && "1100".equals(page.getArguments().getString("GAME_ID"))) pages++;
                }
            }
        }
        assertEquals(1, pages);
    }

    @Test
    public void theLobbysPastDrawsOptionOpensTheGamesDraws() throws Exception {
        DashboardActivity dashboard = AppStart.dashboard().get();
        // The game on the pager's current page; its LobbyGameFragment is then found by matching
        // GAME_ID.
        String gameId = ((LobbyPagerAdapter) dashboard.viewPager.getAdapter()).getGameId(dashboard.viewPager.getCurrentItem());
        TabLayout options = null;
        for (Fragment fragment : dashboard.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LobbyGameFragment && gameId.equals(fragment.getArguments().getString("GAME_ID"))) {
                options = fragment.requireView().findViewById(R.id.game_tabs);
            }
        }
        for (int i = 0; i < options.getTabCount(); i++) {
            // Selecting the option tab tagged 3 is what makes the lobby start DrawsActivity.
            if (Integer.valueOf(3).equals(options.getTabAt(i).getTag())) options.getTabAt(i).select();
        }

        Intent next = AppStart.nextStarted(dashboard);
        // The started intent targets DrawsActivity and carries the same GAME_ID that the pager
        // reported.
        assertEquals(DrawsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(gameId, next.getStringExtra("GAME_ID"));
    }

    @Test
    public void playNowNamesTheNextDrawsDate() throws Exception {
        DashboardActivity dashboard = AppStart.dashboard().get();
        AppStart.settle();

        // the active draw of the game shown first, the favourite (Kino), in the stand-in's data/draws.json
        String next = FormatUtils.formatDate("dd/MM/yyyy, HH:mm", 1709665500000L);
        // Only the ending is compared, formatted with the same FormatUtils pattern, so the label's
        // leading words do not matter; the message argument prints the actual text on failure.
        assertTrue(dashboard.playNowView.getText().toString(), dashboard.playNowView.getText().toString().endsWith(next));
    }
}
