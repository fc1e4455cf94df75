/*
 * Loads the games from local data while a StandInServer runs, and checks how a stored favourite
 * game reorders them. With the bundled setup six games load and the favourite, 2100, comes first.
 * When the stored dashboard file lists only an unknown game id, nothing is left to show, favourite
 * or not. Each test starts and stops its own server in try/finally.
 */
package app.jalvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import gr.dorberen.data.repository.Backend;
import gr.dorberen.data.repository.DashboardRepository;
import gr.dorberen.data.repository.GameRulesRepository;
import gr.dorberen.stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GameDataManagerTest {

    @Test
    public void theFavouriteGameChosenEarlierLeadsTheLoadedGames() throws Exception {
        StandInServer server = Backend.startServer();
        try {
            Backend backend = new Backend(server.url());
            AppPreferences preferences = new AppPreferences(backend.app.getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE));
            // The favourite is written before the manager is built, as a choice saved on an
            // earlier run would be.
            preferences.putString("FAVORITE_GAME", "2100");
            GameDataManager games = new GameDataManager(new ArrayList<>(), new ArrayList<>(),
                    backend.inject(new DashboardRepository()), backend.inject(new GameRulesRepository()), preferences);

            // Only local data is loaded here, yet the rules lookup below shows it covers game
            // rules as well as the list.
            games.loadLocalData();

            assertEquals(6, games.getGames2().size());
            assertEquals("2100", games.getGames2().get(0).getGameId());
            // Rules are also found for a game that is not the favourite, so moving the favourite
            // to the front does not lose other games' rules.
            assertNotNull(games.findGameRules("5104"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void aFavouriteOverAStoredSetupWithNoKnownGamesLeavesNoGames() throws Exception {
        StandInServer server = Backend.startServer();
        try {
            Backend backend = new Backend(server.url());
            // A stored UI_DASHBOARD file replaces the bundled setup, and its only game id, 4242,
            // is not a known game.
            new FileStorage(backend.app).writeFile("UI_DASHBOARD", "{\"gamesUI\":[{\"gameId\":\"4242\"}]}");
            AppPreferences preferences = new AppPreferences(backend.app.getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE));
            preferences.putString("FAVORITE_GAME", "2100");
            GameDataManager games = new GameDataManager(new ArrayList<>(), new ArrayList<>(),
                    backend.inject(new DashboardRepository()), backend.inject(new GameRulesRepository()), preferences);

            games.loadLocalData();

            // The favourite 2100 is not added back, so a favourite cannot bring in a game the
            // setup lacks.
            assertTrue(games.getGames2().isEmpty());
        } finally {
            server.stop();
        }
    }
}
