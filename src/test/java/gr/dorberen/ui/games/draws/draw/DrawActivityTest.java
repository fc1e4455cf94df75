package gr.dorberen.ui.games.draws.draw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.jalvedor.model.AlleTo;
import gr.dorberen.AppStart;
import gr.dorberen.R;
import gr.dorberen.room.AppDatabase;
import gr.dorberen.stub.StandInServer;
import gr.dorberen.ui.games.draws.DrawsActivity;

/** A Lotto draw picked from the past draws list, its numbers kept as a favourite coupon. */
@RunWith(RobolectricTestRunner.class)
public class DrawActivityTest {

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
    public void aPickedDrawShowsAndKeepsItsNumbers() throws Exception {
        DrawsActivity draws = Robolectric.buildActivity(DrawsActivity.class, new Intent().putExtra("GAME_ID", "5103")).setup().get();
        RecyclerView list = draws.findViewById(R.id.games_list_last_pager);
        AppStart.settle();
        list.getChildAt(1).performClick(); // 2011, 2010, ... newest first

        DrawActivity screen = Robolectric.buildActivity(DrawActivity.class, shadowOf(draws).getNextStartedActivity()).setup().get();
        assertEquals("Draw 2010", screen.mDrawTitle.getText().toString().split("\n")[0]);

        screen.findViewById(R.id.draw_play_numbers).performClick();
        assertEquals("Kept among your favourites: 4 9 14 16 19 32 ", screen.mCouponText.getText().toString());
        AppDatabase db = Room.databaseBuilder(screen, AppDatabase.class, "opap_v2.db").allowMainThreadQueries().build();
        List<AlleTo> favourites = null;
        for (int i = 0; i < 100 && (favourites == null || favourites.isEmpty()); i++) {
            Thread.sleep(20);
            favourites = db.getStoreDao().getCoupons("favorite").blockingGet();
        }
        assertEquals("Draw 2010", favourites.get(0).getName());
        db.close();
    }
}
