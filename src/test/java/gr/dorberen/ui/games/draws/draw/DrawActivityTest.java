package gr.dorberen.ui.games.draws.draw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.jalvedor.model.AlleTo;
import gr.dorberen.R;
import gr.dorberen.data.repository.Backend;
import gr.dorberen.room.AppDatabase;
import gr.dorberen.stub.StandInServer;
import gr.dorberen.ui.games.draws.DrawsActivity;
import io.reactivex.android.plugins.RxAndroidPlugins;
import settings.Settings;

/** A Lotto draw picked from the past draws list, its numbers kept as a favourite coupon. */
@RunWith(RobolectricTestRunner.class)
public class DrawActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.startServer();
        RxAndroidPlugins.reset(); // another test's Backend may have left the main thread's scheduler replaced
        RuntimeEnvironment.getApplication().getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE).edit()
                .putString(Settings.KEY_BASE_URL, server.url()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPickedDrawShowsAndKeepsItsNumbers() throws Exception {
        DrawsActivity draws = Robolectric.buildActivity(DrawsActivity.class, new Intent().putExtra("GAME_ID", "5103")).setup().get();
        RecyclerView list = draws.findViewById(R.id.games_list_last_pager);
        for (int i = 0; i < 100 && list.getChildCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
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
