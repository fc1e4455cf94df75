package app.favorites;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.jalvedor.AppPreferences;
import app.jalvedor.BetCalculator;
import app.jalvedor.GameDataManager;
import app.jalvedor.model.AlleTo;
import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;
import gr.dorberen.data.repository.Backend;
import gr.dorberen.data.repository.CouponRepository;
import gr.dorberen.data.repository.DashboardRepository;
import gr.dorberen.data.repository.GameRulesRepository;
import gr.dorberen.stub.StandInServer;

/** The past draw screen keeps a draw's numbers as a favourite coupon of its game. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteCouponPresenterTest {

    private final StandInServer server;
    private final Backend backend;
    private final FavoriteCouponPresenter presenter;
    private final List<String> shown = new ArrayList<>();

    public FavoriteCouponPresenterTest() throws Exception {
        server = Backend.startServer();
        backend = new Backend(server.url());
        AppPreferences preferences = new AppPreferences(
                backend.app.getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE));
        GameDataManager games = new GameDataManager(new ArrayList<>(), new ArrayList<>(),
                backend.inject(new DashboardRepository()), backend.inject(new GameRulesRepository()), preferences);
        games.loadLocalData();
        presenter = new FavoriteCouponPresenter(games, new CouponRepository(backend.db));
        presenter.attachView(new CouponView() {
            @Override
            public void showColumn(Column column, String gameCode, GameRules rules) {
                // As the draw screen does: the column is priced by the game's rules.
                BetCalculator.applyCostRules(backend.app, gameCode, column, rules);
                shown.add(gameCode + " " + column.getNumbersToString());
            }

            @Override
            public void showDrawResult(String drawId, String date, String winningNumbers) {
                shown.add("draw " + drawId);
            }
        });
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aDrawsNumbersAreKeptAsAFavouriteCoupon() throws Exception {
        presenter.loadGame("5103");
        presenter.buildCoupon(List.of("3", "11", "19", "27", "35", "43"), "Draw 2010");
        Thread.sleep(500);

        assertEquals("5103 [3, 11, 19, 27, 35, 43]", shown.get(0));
        List<AlleTo> favourites = new CouponRepository(backend.db)
                .getCouponsFilter("ALL_GAMES", "favorite", -1).blockingLast().getData();
        assertEquals(1, favourites.size());
        assertEquals("Draw 2010", favourites.get(0).getName());
    }
}
