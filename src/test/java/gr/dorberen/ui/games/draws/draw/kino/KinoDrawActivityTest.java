/*
 * Opens a Kino draw the way the lobby does: it clicks the results button on one draw's row in the
 * dashboard, then builds KinoDrawActivity from the intent that click started. Before each check,
 * draw advances the main looper so the screen is laid out, then renders the whole window into a
 * bitmap, so an exception thrown while drawing fails the test. The prize list is read as a whole
 * and row by row, first as opened and again after the side-bets breakdown is selected. Last, the
 * same intent with a different DRAW extra shows the screen finishing itself.
 */
package gr.dorberen.ui.games.draws.draw.kino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import gr.dorberen.AppStart;
import gr.dorberen.Lobby;
import gr.dorberen.R;
import gr.dorberen.stub.StandInServer;
import gr.dorberen.ui.dashboard.DashboardActivity;

/**
 * A Kino draw picked from the results of the lobby's Kino page, drawn (a throw in a view's onDraw
 * fails the test): its numbers, its prize table, and the odd/even tab's.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h470dp-mdpi")
public class KinoDrawActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a server of its own, started here and stopped in tearDown.
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Joins the three value columns of a laid-out row with single spaces. getChildAt counts views
     * on screen, not adapter positions, so this holds only while the list is unscrolled.
     */
    private static String row(KinoDrawActivity screen, int position) {
        View row = ((RecyclerView) screen.findViewById(R.id.prize_list)).getChildAt(position);
        return ((TextView) row.findViewById(R.id.value1)).getText() + " " + ((TextView) row.findViewById(R.id.value2)).getText()
                + " " + ((TextView) row.findViewById(R.id.value3)).getText();
    }

    private static void draw(KinoDrawActivity screen) {
        // Without this layout pass the decor view still has zero width and height.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the next frame lays the screen out
        View decor = screen.getWindow().getDecorView();
        // Bitmap.createBitmap throws on a zero width or height, so the idle above must come first.
        // The qualifiers give 320 by 470 pixels at mdpi.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void aDrawFromTheLobbysResultsIsDrawnWithItsPrizeTables() throws Exception {
        DashboardActivity dashboard = AppStart.dashboard().get();
        Lobby.result(Lobby.page(dashboard, "1100"), "900038").findViewById(R.id.view_kino_results).performClick();
        Intent picked = shadowOf(dashboard).getNextStartedActivity();

        KinoDrawActivity screen = Robolectric.buildActivity(KinoDrawActivity.class, picked).setup().get();
        draw(screen);
        // The adapter's count covers every row, including any that do not fit on the small screen.
        assertEquals(6, ((RecyclerView) screen.findViewById(R.id.prize_list)).getAdapter().getItemCount());
        assertEquals("Category 1 2 €5,00", row(screen, 0));

        // The click changes what the list shows, so draw runs again before the new rows are read.
        screen.findViewById(R.id.check_breakdown_side_bets).performClick();
        draw(screen);
        assertEquals("Odd - -", row(screen, 0));
        assertEquals("Even 120 €4,00", row(screen, 1));

        // a draw the lobby did not load closes the screen
        KinoDrawActivity missing = Robolectric.buildActivity(KinoDrawActivity.class, picked.putExtra("DRAW", "1")).setup().get();
        // putExtra changes the DRAW extra on the same Intent object, which is not used again after
        // this.
        assertTrue(missing.isFinishing());
    }
}
