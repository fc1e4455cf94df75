package gr.dorberen.ui.dashboard.jalvedor.play.selections;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.jalvedor.AppPreferences;
import app.jalvedor.CouponStore;
import app.jalvedor.GameDataManager;
import app.jalvedor.TypefaceCache;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import gr.dorberen.data.model.local.jalvedor.Coupon;
import gr.dorberen.data.repository.Backend;
import gr.dorberen.data.repository.DashboardRepository;
import gr.dorberen.data.repository.GameRulesRepository;
import gr.dorberen.stub.StandInServer;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.extra5.Extra5SelectionsActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.extra5.Extra5SelectionsActivityInjector;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.kino.KinoSelectionsActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.kino.KinoSelectionsActivityInjector;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.proto.ProtoSelectionsActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.proto.ProtoSelectionsActivityInjector;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.super3.Super3SelectionsActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.super3.Super3SelectionsActivity_Injector;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.tzoker.TzokerSelectionsActivity;
import gr.dorberen.ui.dashboard.jalvedor.play.selections.tzoker.TzokerSelectionsActivity_Injector;

/**
 * Each game's number screen, opened for a new column over the games and rules the app loads,
 * offers that game's numbers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelectionScreensTest.App.class)
public class SelectionScreensTest {

    /** Stands for the app's component: hands each screen what its injector sets. */
    public static class App extends Application implements HasAndroidInjector {
        static GameDataManager games;
        static CouponStore slip;

        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                Activity activity = (Activity) instance;
                TypefaceCache fonts = new TypefaceCache(activity);
                AppPreferences settings = new AppPreferences(activity.getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE));
                if (instance instanceof KinoSelectionsActivity) {
                    KinoSelectionsActivityInjector.injectPresenter((KinoSelectionsActivity) instance, new jalvedor.view.ColumnPresenter(games, slip));
                    KinoSelectionsActivityInjector.injectDimens((KinoSelectionsActivity) instance, settings);
                    KinoSelectionsActivityInjector.injectResourceHelper((KinoSelectionsActivity) instance, fonts);
                } else if (instance instanceof TzokerSelectionsActivity) {
                    TzokerSelectionsActivity_Injector.injectPresenter((TzokerSelectionsActivity) instance, new app.obnetro.ColumnPresenter(games, slip));
                    TzokerSelectionsActivity_Injector.injectResourceProvider((TzokerSelectionsActivity) instance, fonts);
                    TzokerSelectionsActivity_Injector.injectDimensProvider((TzokerSelectionsActivity) instance, settings);
                } else if (instance instanceof Super3SelectionsActivity) {
                    Super3SelectionsActivity_Injector.injectPresenter((Super3SelectionsActivity) instance, new app.super3.SuperThreePresenter(games, slip));
                    Super3SelectionsActivity_Injector.injectColorResources((Super3SelectionsActivity) instance, fonts);
                    Super3SelectionsActivity_Injector.injectDimensionResources((Super3SelectionsActivity) instance, settings);
                } else if (instance instanceof ProtoSelectionsActivity) {
                    ProtoSelectionsActivityInjector.injectPresenter((ProtoSelectionsActivity) instance, new app.column.ColumnPresenter(games, slip));
                    ProtoSelectionsActivityInjector.injectColorResources((ProtoSelectionsActivity) instance, fonts);
                    ProtoSelectionsActivityInjector.injectDimensionResources((ProtoSelectionsActivity) instance, settings);
                } else if (instance instanceof Extra5SelectionsActivity) {
                    Extra5SelectionsActivityInjector.injectPresenter((Extra5SelectionsActivity) instance, new app.keno.column.ColumnPresenter(games, slip));
                    Extra5SelectionsActivityInjector.injectResourceProvider((Extra5SelectionsActivity) instance, fonts);
                    Extra5SelectionsActivityInjector.injectDimensionProvider((Extra5SelectionsActivity) instance, settings);
                }
            };
        }
    }

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.startServer();
        Backend backend = new Backend(server.url());
        App.games = new GameDataManager(new ArrayList<>(), new ArrayList<>(),
                backend.inject(new DashboardRepository()), backend.inject(new GameRulesRepository()),
                new AppPreferences(backend.app.getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE)));
        App.games.loadLocalData();
        App.slip = new CouponStore(new ArrayList<>());
        for (String game : new String[]{"1100", "5104", "2100", "2101", "5106"}) {
            App.slip.addCoupon(new Coupon(game));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("COLUMN_ID", "NO_COLUMN");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static int numbers(Activity screen, int gridId) {
        return ((RecyclerView) screen.findViewById(gridId)).getAdapter().getItemCount();
    }

    @Test
    public void kinoOffersEightyNumbers() {
        assertEquals(80, numbers(open(KinoSelectionsActivity.class), gr.dorberen.R.id.change_number_recycler));
    }

    @Test
    public void jokerOffersItsNumbersAndItsJokerNumbers() {
        TzokerSelectionsActivity screen = open(TzokerSelectionsActivity.class);
        assertEquals(45, numbers(screen, gr.dorberen.R.id.numbers_recycler));
        assertEquals(20, numbers(screen, gr.dorberen.R.id.tzoker_joker_numbers_recycler));
    }

    @Test
    public void super3OffersTenDigitsForEachOfItsThreePlaces() {
        assertEquals(30, numbers(open(Super3SelectionsActivity.class), gr.dorberen.R.id.numbers_recycler));
    }

    @Test
    public void protoOffersTenDigitsForEachOfItsSevenPlaces() {
        assertEquals(70, numbers(open(ProtoSelectionsActivity.class), gr.dorberen.R.id.mChangeNumberRecycler));
    }

    @Test
    public void extra5OffersItsNumbers() {
        assertEquals(35, numbers(open(Extra5SelectionsActivity.class), gr.dorberen.R.id.change_number_recycler));
    }
}
