/*
 * Robolectric tests of the bet slip's coupon page, with the server and the dashboard created in
 * setUp. open asks the view model to open a game, then searches the JalveDorFragment's children
 * for the PlayGameFragment with that GAME_ID. Each test adds a column, through a play option tab
 * or a burst of accelerometer events. assertOneColumnShown then checks both the presenter's coupon
 * and the laid-out list: the column row labelled A first, and the play options holder second.
 */
package gr.dorberen.ui.dashboard.jalvedor.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

import gr.dorberen.AppStart;
import gr.dorberen.R;
import gr.dorberen.stub.StandInServer;
import gr.dorberen.ui.dashboard.DashboardActivity;
import gr.dorberen.ui.dashboard.jalvedor.JalveDorFragment;

/**
 * The coupon page of the bet slip as the dashboard opens it for Lotto: the quick pick of its play
 * options and a shake of the phone each add a random column, which the page lists above the
 * options, and the save button shows the coupon's cost.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGameFragmentTest {

    private StandInServer server;
    /**
     * Kept for the whole test so open reaches the view model and fragment manager of the same
     * dashboard.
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

    private PlayGameFragment open(String gameId) throws InterruptedException {
        dashboard.get().getViewModel().openGame(gameId);
        AppStart.settle();
        for (Fragment slip : dashboard.get().getSupportFragmentManager().getFragments()) {
            if (!(slip instanceof JalveDorFragment)) continue;
            for (Fragment page : slip.getChildFragmentManager().getFragments()) {
                if (page instanceof PlayGameFragment && gameId.equals(page.getArguments().getString("GAME_ID"))) return (PlayGameFragment) page;
            }
        }
        // Failing here with the game id stops a missing page from showing up later as a
        // NullPointerException.
        throw new AssertionError("no page for " + gameId + " on the bet slip");
    }

    /** The page's rows, each laid out (whatever height the screen leaves the list). */
    private static RecyclerView rows(PlayGameFragment page) {
        // One second of looper time lets pending list updates land before the list is measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rows = page.mColumnRecyclerView;
        // A 1000 by 10000 layout attaches every row, so getChildCount counts them all.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 10000);
        return rows;
    }

    private static void assertOneColumnShown(PlayGameFragment page) {
        // Model and view are both checked: the presenter holds exactly one column and the list
        // shows it.
        assertEquals(1, page.presenter.getCoupon().getColumns().size());
        RecyclerView rows = rows(page);
        assertEquals(2, rows.getChildCount());
        assertEquals("A", ((TextView) rows.getChildAt(0).findViewById(R.id.index_view)).getText().toString());
        assertTrue(rows.getChildViewHolder(rows.getChildAt(1)) instanceof ColumnAdapter.PlayOptionsViewHolder);
    }

    @Test
    public void theQuickPickOptionAddsAColumnThatThePageShowsWithItsCost() throws Exception {
        PlayGameFragment page = open("5103");
        RecyclerView rows = rows(page);
        // Before any column exists the list's only row is the play options holder, so child 0
        // holds the tab strip.
        TabLayout options = ((ColumnAdapter.PlayOptionsViewHolder) rows.getChildViewHolder(rows.getChildAt(0))).mPlayOptionsTabView;
        for (int i = 0; i < options.getTabCount(); i++) {
            // Selecting the tab tagged 2, the quick pick, adds one random column.
            if (Integer.valueOf(2).equals(options.getTabAt(i).getTag())) options.getTabAt(i).select();
        }

        assertOneColumnShown(page);
        // The save label ends with a line break and the cost, €1,00 for this single column.
        assertTrue(page.mSaveView.getText().toString(), page.mSaveView.getText().toString().endsWith("\n€1,00"));
    }

    @Test
    public void aShakeAddsAColumnThatThePageShows() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is registered with the shadow manager before the page opens, so the
        // page has a sensor to listen to.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        PlayGameFragment page = open("5103");
        // shakes in the page's first second are not taken
        Thread.sleep(1000);

        // Seven events 50 ms apart in sensor time (timestamps in nanoseconds, 0 to 300 ms), each
        // pushing 20 along x; together they must add exactly one column.
        for (int i = 0; i <= 6; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setTimestamp(i * 50_000_000L).setValues(new float[] {20, 0, 0}).build());
        }

        assertOneColumnShown(page);
    }
}
