/*
 * Starts the live draw screen with no intent and moves the main looper's clock on, so the screen's
 * own timers reveal the draw step by step. play first lets the server's replies reach the app,
 * then idles the looper for the given time. winning reads the adapter's steps and keeps only the
 * numbers marked as winning. The checks look at the draw id and the balls after a short wait, then
 * at all twenty balls after a long wait. They also check which tab is selected and that the column
 * item at index 4 is marked.
 */
package gr.dorberen.ui.games.draws.draw.kino.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import gr.dorberen.AppStart;
import gr.dorberen.data.model.remote.response.draws.ColumnItem;
import gr.dorberen.data.model.remote.response.draws.Step;
import gr.dorberen.stub.StandInServer;

/**
 * The kino live draw plays the last drawn kino draw, with its animation, from the stand-in
 * server's last and active draws: its balls one a second, then the board and side bets as drawn.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveDrawActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper for the given time, letting the server's answers arrive first. */
    private static void play(Duration time) throws InterruptedException {
        AppStart.settle();
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    @Test
    public void theLastDrawIsPlayedBallByBallAndStaysOnTheBoard() throws Exception {
        LiveDrawActivity screen = Robolectric.buildActivity(LiveDrawActivity.class).setup().get();
        // With one ball a second, 2.5 seconds lands between two ball times, so the count is not
        // read at the moment another ball could appear.
        play(Duration.ofMillis(2500));

        assertEquals("Draw 900039", screen.mDrawId.getText().toString());
        assertEquals(List.of("1", "2"), winning(screen));

        // Twenty more seconds covers the eighteen remaining balls, with time left over for the
        // board to settle.
        play(Duration.ofSeconds(20));
        assertEquals(List.of("1", "2", "4", "9", "14", "17", "24", "30", "33", "39", "48", "50", "52", "56", "60", "61",
                "64", "68", "72", "77"), winning(screen));
        assertTrue(screen.mDrawText.isSelected());
        assertFalse(screen.mOddsText.isSelected() || screen.mEvensText.isSelected());
        assertTrue(((ColumnItem) ((LiveDrawColumnsAdapter) screen.mColumnsRecycler.getAdapter()).getItems().get(4)).isSelected());
    }

    /**
     * Keeps the adapter's order. Steps whose winning flag is false are skipped, so only drawn
     * numbers are collected.
     */
    private static List<String> winning(LiveDrawActivity screen) {
        List<String> numbers = new ArrayList<>();
        for (Object step : ((LiveDrawAdapter) screen.mRecyclerView.getAdapter()).getItems()) {
            // The adapter's items are plain objects, so each one is cast to Step.
            if (((Step) step).getWinningNumber()) numbers.add(((Step) step).getHopToNumber());
        }
        return numbers;
    }
}
