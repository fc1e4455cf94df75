/*
 * Checks the tabs JalveDorPresenter shows for a CouponStore. tabsOf builds a presenter over the
 * slip, attaches a lambda that appends each list it is shown, and calls loadTabs. The outer list
 * it returns therefore holds one entry per call to the view. The second test fills an empty slip
 * through FavoritesPresenter, backed by a Backend over a started StandInServer.
 */
package jalvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.jalvedor.AppPreferences;
import app.jalvedor.CouponStore;
import app.jalvedor.GameDataManager;
import app.jalvedor.favorites.FavoritesPresenter;
import app.jalvedor.model.AlleTo;
import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.local.jalvedor.Coupon;
import gr.dorberen.data.repository.Backend;
import gr.dorberen.data.repository.DashboardRepository;
import gr.dorberen.data.repository.GameRulesRepository;
import gr.dorberen.stub.StandInServer;

/**
 * The bet slip shows one tab per game with a coupon in the slip, in the slip's order, including a
 * game whose favourites were saved onto it.
 */
@RunWith(RobolectricTestRunner.class)
public class JalveDorPresenterTest {

    private static List<List<String>> tabsOf(CouponStore slip) {
        List<List<String>> shown = new ArrayList<>();
        JalveDorPresenter presenter = new JalveDorPresenter(slip);
        // The view is given as a method reference, so each list of game ids passed to it becomes
        // one entry of shown.
        presenter.attachView(shown::add);
        presenter.loadTabs();
        return shown;
    }

    @Test
    public void eachCouponOfTheSlipGetsItsGamesTab() {
        CouponStore slip = new CouponStore(new ArrayList<>());
        slip.addCoupon(new Coupon("5104"));
        slip.addCoupon(new Coupon("1100"));

        // One outer entry means the view was called once. The inner order, 5104 then 1100, is the
        // order of the addCoupon calls.
        assertEquals(Arrays.asList(Arrays.asList("5104", "1100")), tabsOf(slip));
    }

    @Test
    public void aFavouriteSavedOntoAnEmptySlipGetsItsGamesTab() throws Exception {
        // The server is stopped in finally, so it also ends when an assertion fails.
        StandInServer server = Backend.startServer();
        try {
            Backend backend = new Backend(server.url());
            CouponStore slip = new CouponStore(new ArrayList<>());
            // GameDataManager is built over empty lists, with its repositories injected by the
            // backend and the shared OPAP_PREFERENCES file. The second argument to
            // FavoritesPresenter is null.
            FavoritesPresenter favorites = new FavoritesPresenter(new GameDataManager(new ArrayList<>(), new ArrayList<>(),
                    backend.inject(new DashboardRepository()), backend.inject(new GameRulesRepository()),
                    new AppPreferences(backend.app.getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE))), null, slip);
            favorites.setGameId("5104");
            Coupon favourite = new Coupon("5104");
            // The favourite carries one column, made from its own coupon id with index 0 and 1.0.
            favourite.addColumn(new Column(favourite.getCouponId(), 0, 1.0));
            favorites.onCouponChecked(0, new AlleTo("favorite", favourite, "mine", 1.0), true);

            // Saving reports true, and afterwards the slip, empty until then, yields a single tab
            // for 5104.
            assertTrue(favorites.saveFavoriteColumns());
            assertEquals(Arrays.asList(Arrays.asList("5104")), tabsOf(slip));
        } finally {
            server.stop();
        }
    }
}
