package gr.dorberen.ui.games.draws.draw.kino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

import java.time.Duration;

import gr.dorberen.AppStart;
import gr.dorberen.R;
import gr.dorberen.stub.StandInServer;
import gr.dorberen.ui.games.draws.DrawsActivity;

/** A Kino draw picked from the past draws list: its prize table, and the odd/even tab's. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp") // a phone's screen, where the table's rows show
public class KinoDrawActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String row(KinoDrawActivity screen, int position) {
        View row = ((RecyclerView) screen.findViewById(R.id.prize_list)).getChildAt(position);
        return ((TextView) row.findViewById(R.id.value1)).getText() + " " + ((TextView) row.findViewById(R.id.value2)).getText()
                + " " + ((TextView) row.findViewById(R.id.value3)).getText();
    }

    @Test
    public void aPickedDrawShowsItsPrizeTables() throws Exception {
        DrawsActivity draws = Robolectric.buildActivity(DrawsActivity.class, new Intent().putExtra("GAME_ID", "1100")).setup().get();
        RecyclerView list = draws.findViewById(R.id.games_list_last_pager);
        AppStart.settle();
        list.getChildAt(1).performClick(); // 900039, 900038, ... newest first
        Intent picked = shadowOf(draws).getNextStartedActivity();

        KinoDrawActivity screen = Robolectric.buildActivity(KinoDrawActivity.class, picked).setup().get();
        assertEquals(6, ((RecyclerView) screen.findViewById(R.id.prize_list)).getAdapter().getItemCount());
        assertEquals("Category 1 2 €5,00", row(screen, 0));

        screen.findViewById(R.id.check_breakdown_side_bets).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the next frame lays the rows out
        assertEquals("Odd - -", row(screen, 0));
        assertEquals("Even 120 €4,00", row(screen, 1));

        // a draw the list did not load closes the screen
        KinoDrawActivity missing = Robolectric.buildActivity(KinoDrawActivity.class, picked.putExtra("DRAW", "1")).setup().get();
        assertTrue(missing.isFinishing());
    }
}
