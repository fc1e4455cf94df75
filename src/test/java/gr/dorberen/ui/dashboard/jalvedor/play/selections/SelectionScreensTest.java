/*
 * Robolectric tests that open each game's selection activity with a COLUMN_ID of NO_COLUMN and
 * count the items its number grids offer. setUp starts the server through Backend, then constructs
 * a Backend on its url, before any screen is built; tearDown stops the server. Each test reads the
 * adapter count of a grid found by id, so the result depends only on what the screen binds during
 * setup.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import gr.dorberen.data.repository.Backend;
import gr.dorberen.stub.StandInServer;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.extra5.Extra5SelectionsActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.kino.KinoSelectionsActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.proto.ProtoSelectionsActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.super3.Super3SelectionsActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.tzoker.TzokerSelectionsActivity;

/**
 * Each game's number screen, opened for a new column as the bet slip opens it, under the
 * application and its component, over the games and rules the app loads, offers that game's numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectionScreensTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.startServer();
        // The new Backend is not kept anywhere; its construction with the server's url is the only
        // step taken with it.
        new Backend(server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // NO_COLUMN opens the screen for a new column rather than an existing one; buildActivity
        // supplies the component that the bare ACTION_VIEW intent lacks.
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("COLUMN_ID", "NO_COLUMN");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static int numbers(Activity screen, int gridId) {
        // Counts the adapter's items rather than laid-out children, so the full range counts even
        // though the grid is never measured here.
        return ((RecyclerView) screen.findViewById(gridId)).getAdapter().getItemCount();
    }

    @Test
    public void kinoOffersEightyNumbers() {
        assertEquals(80, numbers(open(KinoSelectionsActivity.class), gr.dorberen.R.id.change_number_recycler));
    }

    @Test
    public void jokerOffersItsNumbersAndItsJokerNumbers() {
        TzokerSelectionsActivity screen = open(TzokerSelectionsActivity.class);
        assertEquals(45, numbers(screen, gr.dorberen.R.id.numbers_recycler));
        // Joker has two grids, checked separately: 45 main numbers and 20 Joker numbers.
        assertEquals(20, numbers(screen, gr.dorberen.R.id.tzoker_joker_numbers_recycler));
    }

    @Test
    public void super3OffersTenDigitsForEachOfItsThreePlaces() {
        // Three places of ten digits each make 3 × 10 = 30 items in one grid.
        assertEquals(30, numbers(open(Super3SelectionsActivity.class), gr.dorberen.R.id.numbers_recycler));
    }

    @Test
    public void protoOffersTenDigitsForEachOfItsSevenPlaces() {
        // Seven places of ten digits each make 7 × 10 = 70 items.
        assertEquals(70, numbers(open(ProtoSelectionsActivity.class), gr.dorberen.R.id.mChangeNumberRecycler));
    }

    @Test
    public void extra5OffersItsNumbers() {
        assertEquals(35, numbers(open(Extra5SelectionsActivity.class), gr.dorberen.R.id.change_number_recycler));
    }
}
