/*
 * Starts SplashActivity through the AppStart helpers with StandInServer running, and checks where
 * it goes next from the stored preferences. A first start goes to the terms; the dashboard comes
 * once ACCEPT_TERMS, GAME_SELECTION and FAVORITE_GAME are set. Two further tests drive the screens
 * the splash leads to: TermsActivity's save button records ACCEPT_TERMS and finishes the screen,
 * and ChooseGamesActivity returns the tapped game. That returned game, handed back to the splash,
 * becomes the favourite. Preferences are written with commit before the splash is built.
 */
package gr.dorberen.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adapters.ListAdapter;
import gr.dorberen.AppStart;
import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.stub.StandInServer;
import gr.dorberen.ui.account.games.ChooseGamesActivity;
import gr.dorberen.ui.dashboard.DashboardActivity;
import gr.dorberen.ui.splash.terms.TermsActivity;

/**
 * The splash loads the game setup from the stand-in server and goes on to the terms on a first
 * start (their page the one the setup names), to the dashboard once the terms are accepted and a
 * game chosen; the terms and the game choice it opens record their answer.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Screens are compared by the class name in the intent's component.
     */
    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void aFirstStartGoesToTheTermsPage() throws Exception {
        Intent next = AppStart.nextStarted(AppStart.splash());
        assertEquals(TermsActivity.class.getName(), screen(next));

        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class, next).setup().get();
        // The WebView shadow records the last URL loaded, here the bundled terms page in the app's
        // assets.
        assertEquals("file:///android_asset/html/terms.html", shadowOf((WebView) terms.findViewById(R.id.terms_text)).getLastLoadedUrl());
    }

    @Test
    public void acceptedTermsAndAChosenGameGoToTheDashboard() throws Exception {
        // Uses commit rather than apply, so the values are written before the splash is built on
        // the next line.
        AppStart.preferences().edit().putBoolean("ACCEPT_TERMS", true).putBoolean("GAME_SELECTION", true)
                .putString("FAVORITE_GAME", "5103").commit();
        assertEquals(DashboardActivity.class.getName(), screen(AppStart.nextStarted(AppStart.splash())));
    }

    @Test
    public void acceptingTheTermsIsRecordedAndClosesThem() throws Exception {
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        AppStart.tap(terms.findViewById(R.id.save_button));

        assertTrue(AppStart.preferences().getBoolean("ACCEPT_TERMS", false));
        assertTrue(terms.isFinishing());
    }

    @Test
    public void theChosenGameBecomesTheFavouriteAndTheDashboardOpens() throws Exception {
        AppStart.preferences().edit().putBoolean("ACCEPT_TERMS", true).commit();
        SplashActivity splash = AppStart.splash();
        // Settles so the splash's setup has its answer before the game choice button is tapped.
        AppStart.settle();
        AppStart.tap(splash.findViewById(R.id.select_games));
        // The choice is started for a result, so its intent is taken from the for-result record
        // and used again below to deliver the result.
        Intent choice = shadowOf(splash).getNextStartedActivityForResult().intent;

        ChooseGamesActivity games = Robolectric.buildActivity(ChooseGamesActivity.class, choice).setup().get();
        RecyclerView list = games.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        // Laid out 1000 wide and 10000 tall, so the row at position 2 has a view holder to tap.
        list.layout(0, 0, 1000, 10000);
        // The game at position 2 is kept so its id can be compared with the stored favourite and
        // its name with the result extra.
        GameUI game = (GameUI) ((ListAdapter<?>) list.getAdapter()).getItems().get(2);
        String chosen = game.getGameId();
        AppStart.tap(list.findViewHolderForAdapterPosition(2).itemView);
        assertTrue(games.isFinishing());
        assertEquals(game.getName(), shadowOf(games).getResultIntent().getStringExtra("SELECTED_GAME"));
        // Robolectric does not route the result by itself, so receiveResult hands the game
        // screen's result intent to the splash as RESULT_OK.
        shadowOf(splash).receiveResult(choice, Activity.RESULT_OK, shadowOf(games).getResultIntent());

        assertEquals(chosen, AppStart.preferences().getString("FAVORITE_GAME", ""));
        // Once the favourite is stored, the splash goes on to the dashboard.
        assertEquals(DashboardActivity.class.getName(), screen(AppStart.nextStarted(splash)));
    }
}
