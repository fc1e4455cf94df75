/*
 * Reaches StatisticsKinoActivity by selecting the lobby page's option tab tagged 2 on the
 * dashboard. It then checks the item counts on the four statistics pages, and that the winners
 * list keeps its three rows after a refresh. statistics() waits for the server's answer, then
 * gives the looper 50 ms more so the pager creates its pages. The first test looks at every
 * fragment the manager holds and counts the four kinds it knows, so a missing page fails the final
 * count of 4.
 */
package gr.dorberen.ui.statistics.kino;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import gr.dorberen.AppStart;
import gr.dorberen.Lobby;
import gr.dorberen.R;
import gr.dorberen.stub.StandInServer;
import gr.dorberen.ui.dashboard.DashboardActivity;
import gr.dorberen.ui.statistics.kino.bonus.StatisticsKinoBonusFragment;
import gr.dorberen.ui.statistics.kino.columns.StatisticsKinoColumnsFragment;
import gr.dorberen.ui.statistics.kino.numbers.StatisticsKinoNumbersFragment;
import gr.dorberen.ui.statistics.kino.oddeven.StatisticsOddEvenFragment;
import gr.dorberen.ui.statistics.kino.wins.StatisticsKinoWinsActivity;

/** The Kino statistics, opened from the options of the lobby's Kino page, and its winners. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsKinoActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The screen once its statistics have come, then its pages made by the pager's first layout. */
    private static StatisticsKinoActivity statistics() throws Exception {
        DashboardActivity dashboard = AppStart.dashboard().get();
        // Looks up the tab row inside the view of the lobby page for this game id.
        TabLayout options = Lobby.page(dashboard, "1100").getView().findViewById(R.id.game_tabs);
        // Finds the option by its Integer tag 2 rather than by its index; selecting it starts the
        // statistics screen read back below.
        for (int i = 0; i < options.getTabCount(); i++) {
            if (Integer.valueOf(2).equals(options.getTabAt(i).getTag())) options.getTabAt(i).select();
        }
        StatisticsKinoActivity screen = Robolectric.buildActivity(StatisticsKinoActivity.class, AppStart.nextStarted(dashboard)).setup().get();
        AppStart.settle();
        // The extra 50 ms of looper time lets the pager's first layout create its page fragments
        // after the data has come.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return screen;
    }

    @Test
    public void theTabsAreFilledOnOpening() throws Exception {
        int filled = 0;
        // Fragments of any other kind are skipped; only the four statistics pages are counted.
        for (Fragment page : statistics().getSupportFragmentManager().getFragments()) {
            if (page instanceof StatisticsKinoNumbersFragment) {
                assertEquals(80, ((StatisticsKinoNumbersFragment) page).adapter.getItems().size());
                filled++;
            } else if (page instanceof StatisticsKinoColumnsFragment) {
                assertEquals(10, ((StatisticsKinoColumnsFragment) page).adapter.getItems().size());
                filled++;
            } else if (page instanceof StatisticsKinoBonusFragment) {
                // the ten bonus numbers longest awaited, from the draws' bonus numbers
                assertEquals(10, ((RecyclerView) page.getView().findViewById(R.id.recycler_delays)).getAdapter().getItemCount());
                filled++;
            } else if (page instanceof StatisticsOddEvenFragment) {
                assertEquals(32, ((StatisticsOddEvenFragment) page).adapter.getItems().size());
                filled++;
            }
        }
        // Each known page adds one, so 4 shows that all four pages were present and filled.
        assertEquals(4, filled);
    }

    @Test
    public void theWinnersRefreshWithoutRepeats() throws Exception {
        StatisticsKinoActivity statistics = statistics();
        // The payouts button starts the winners screen, whose intent is read back from the shadow.
        statistics.findViewById(R.id.show_payouts_btn).performClick();
        Intent next = shadowOf(statistics).getNextStartedActivity();
        StatisticsKinoWinsActivity screen = Robolectric.buildActivity(StatisticsKinoWinsActivity.class, next).setup().get();
        AppStart.settle();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        assertEquals(3, rows.getAdapter().getItemCount());

        // After the refresh menu item and a settle, the count is still 3, so refreshed rows
        // replace the old ones instead of being added after them.
        shadowOf(screen).clickMenuItem(R.id.refresh);
        AppStart.settle();
        assertEquals(3, rows.getAdapter().getItemCount());
    }
}
