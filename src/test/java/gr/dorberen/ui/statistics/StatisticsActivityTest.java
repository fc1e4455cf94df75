/*
 * Opens the statistics for game id 2100 through GameNavigator from a dashboard built by AppStart.
 * The test taps the first number in the list and checks that it is marked checked and placed in
 * the coupon row given by its position. Both lists are read through ListAdapter.getItems(), and
 * the numbers list is laid out by hand so that its first view holder exists to tap.
 */
package gr.dorberen.ui.statistics;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import adapters.ListAdapter;
import app.jalvedor.GameNavigator;
import gr.dorberen.AppStart;
import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.statistics.StatisticNumber;
import gr.dorberen.stub.StandInServer;
import gr.dorberen.ui.dashboard.DashboardActivity;

/** A game's statistics, as the lobby's statistics option opens them from the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsActivityTest {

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
    public void aSuper3NumberTappedGoesToTheCouponRowOfItsPosition() throws Exception {
        DashboardActivity dashboard = AppStart.dashboard().get();
        // Starts the statistics from the dashboard; the intent is then taken from the dashboard's
        // shadow and built as a new activity.
        GameNavigator.openStatistics(dashboard, "2100");
        StatisticsActivity screen = Robolectric.buildActivity(StatisticsActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        // Settling lets the statistics request answer before the list is read.
        AppStart.settle();

        RecyclerView numbers = screen.findViewById(R.id.statisticsRecyclerView);
        numbers.measure(0, 0);
        numbers.layout(0, 0, 1000, 10000);
        StatisticNumber first = (StatisticNumber) ((ListAdapter<?>) numbers.getAdapter()).getItems().get(0);
        AppStart.tap(numbers.findViewHolderForAdapterPosition(0).itemView);

        assertTrue(first.isChecked());
        List<?> coupon = ((ListAdapter<?>) ((RecyclerView) screen.findViewById(R.id.selectedRecyclerView)).getAdapter()).getItems();
        // Positions count from 1 and coupon rows from 0, so a number at position 1 goes into row 0
        // of the selected list.
        assertTrue(((List<?>) coupon.get(first.getPosition() - 1)).contains(first));
    }
}
