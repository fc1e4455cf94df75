/*
 * Robolectric tests of DrawActivity opened from a draw result on a game's lobby page, in a
 * dashboard built in setUp. picked clicks a result's view button through the Lobby helper and
 * builds DrawActivity from the dashboard's next started intent. row joins the first three texts of
 * a prize category row. favourites opens the app database file and polls the favorite coupons,
 * since keeping the numbers may end after the tap returns. The Joker test also starts the screen
 * directly with a draw parsed from JSON.
 */
package gr.dorberen.ui.games.draws.draw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.room.Room;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.jalvedor.model.AlleTo;
import gr.dorberen.AppStart;
import gr.dorberen.Lobby;
import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.draws.DrawResponse;
import gr.dorberen.room.AppDatabase;
import gr.dorberen.stub.StandInServer;
import gr.dorberen.ui.dashboard.DashboardActivity;

/** A draw picked from the results of a game's lobby page: its prize categories, its numbers kept as a favourite coupon. */
@RunWith(RobolectricTestRunner.class)
public class DrawActivityTest {

    private StandInServer server;
    /**
     * The activity itself; picked and DrawActivity.start use it as the context that starts the
     * next screen.
     */
    private DashboardActivity dashboard;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
        dashboard = AppStart.dashboard().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private DrawActivity picked(String gameId, String drawId) throws Exception {
        // The view_results button of the chosen draw's result starts DrawActivity; its intent is
        // taken back from the shadow.
        Lobby.result(Lobby.page(dashboard, gameId), drawId).findViewById(R.id.view_results).performClick();
        return Robolectric.buildActivity(DrawActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
    }

    private static String row(DrawActivity screen, int position) {
        ViewGroup row = (ViewGroup) screen.mPrizeCategories.getChildAt(position);
        // Joined by single spaces, so the first test's row reads "Category 1 3 €111,00".
        return ((TextView) row.getChildAt(0)).getText() + " " + ((TextView) row.getChildAt(1)).getText()
                + " " + ((TextView) row.getChildAt(2)).getText();
    }

    /** The favourites kept, once the save under way has ended. */
    private List<AlleTo> favourites(int expected) throws InterruptedException {
        // A second Room handle on the same file, with main thread queries allowed because the test
        // polls from the main thread; it is closed before returning.
        AppDatabase db = Room.databaseBuilder(dashboard, AppDatabase.class, "opap_v2.db").allowMainThreadQueries().build();
        List<AlleTo> favourites = null;
        // Polls every 20 ms, up to 100 times, until at least the expected count exists; a null or
        // shorter list keeps looping, and after the limit the last read is returned as is.
        for (int i = 0; i < 100 && (favourites == null || favourites.size() < expected); i++) {
            Thread.sleep(20);
            favourites = db.getStoreDao().getCoupons("favorite").blockingGet();
        }
        db.close();
        return favourites;
    }

    @Test
    public void aLottoDrawShowsItsPrizeCategoriesAndKeepsItsNumbers() throws Exception {
        DrawActivity screen = picked("5103", "2011");
        assertEquals("Draw 2011", screen.mDrawTitle.getText().toString().split("\n")[0]);
        assertEquals(1, screen.mPrizeCategories.getChildCount());
        assertEquals("Category 1 3 €111,00", row(screen, 0));

        AppStart.tap(screen.findViewById(R.id.draw_play_numbers));
        // Each drawn number is followed by a space, hence the trailing space.
        assertEquals("Kept among your favourites: 6 11 26 29 32 49 ", screen.mCouponText.getText().toString());
        assertEquals("Draw 2011", favourites(1).get(0).getName());
    }

    @Test
    public void aJokerDrawIsKeptWithItsJokerNumberAndOnlyThenSaidKept() throws Exception {
        DrawActivity screen = picked("5104", "1011");
        AppStart.tap(screen.findViewById(R.id.draw_play_numbers));
        // The kept text puts the Joker number, 6, after the five main numbers.
        assertEquals("Kept among your favourites: 16 20 24 30 38 6 ", screen.mCouponText.getText().toString());
        assertEquals("Draw 1011", favourites(1).get(0).getName());

        // a draw without its Joker number makes no column of the game: nothing is kept, nor said so
        DrawResponse noJoker = new Gson().fromJson("{\"gameId\":\"5104\",\"drawId\":\"1012\",\"winningNumbers\":{\"list\":[\"1\",\"2\",\"3\",\"4\",\"5\"]}}", DrawResponse.class);
        // start takes the parsed draw directly, without the lobby page.
        DrawActivity.start(dashboard, "5104", noJoker);
        screen = Robolectric.buildActivity(DrawActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        AppStart.tap(screen.findViewById(R.id.draw_play_numbers));
        assertEquals("Not kept among your favourites: 1 2 3 4 5 ", screen.mCouponText.getText().toString());
        // Asking for two and finding one shows the second draw was never stored; here the loop
        // runs its full two seconds.
        assertEquals(1, favourites(2).size());
    }
}
