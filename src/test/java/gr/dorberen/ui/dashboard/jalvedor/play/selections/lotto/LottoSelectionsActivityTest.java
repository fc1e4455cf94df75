package gr.dorberen.ui.dashboard.jalvedor.play.selections.lotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.jalvedor.AppPreferences;
import app.jalvedor.CouponStore;
import app.jalvedor.GameDataManager;
import app.jalvedor.TypefaceCache;
import app.lottoselections.LottoSelectionsPresenter;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.local.jalvedor.Coupon;
import gr.dorberen.data.repository.Backend;
import gr.dorberen.data.repository.DashboardRepository;
import gr.dorberen.data.repository.GameRulesRepository;
import gr.dorberen.stub.StandInServer;

/**
 * The Lotto number screen over the games and rules the app loads: six picked numbers become a
 * column of the bet slip when saved; fewer are refused and the screen stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LottoSelectionsActivityTest.App.class)
public class LottoSelectionsActivityTest {

    /** Stands for the app's component: hands the screen what its injector sets. */
    public static class App extends Application implements HasAndroidInjector {
        static LottoSelectionsPresenter presenter;

        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                LottoSelectionsActivity activity = (LottoSelectionsActivity) instance;
                LottoSelectionsActivityInjector.injectPresenter(activity, presenter);
                LottoSelectionsActivityInjector.injectFontProvider(activity, new TypefaceCache(activity));
                LottoSelectionsActivityInjector.injectDimensProvider(activity, new AppPreferences(activity.getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE)));
            };
        }
    }

    private StandInServer server;
    private CouponStore slip;

    @Before
    public void setUp() throws Exception {
        server = Backend.startServer();
        Backend backend = new Backend(server.url());
        GameDataManager games = new GameDataManager(new ArrayList<>(), new ArrayList<>(),
                backend.inject(new DashboardRepository()), backend.inject(new GameRulesRepository()),
                new AppPreferences(backend.app.getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE)));
        games.loadLocalData();
        slip = new CouponStore(new ArrayList<>());
        slip.addCoupon(new Coupon("5103"));
        App.presenter = new LottoSelectionsPresenter(games, slip);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ActivityController<LottoSelectionsActivity> open() {
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("COLUMN_ID", "NO_COLUMN");
        return Robolectric.buildActivity(LottoSelectionsActivity.class, intent).setup().visible();
    }

    private void pick(LottoSelectionsActivity activity, int... positions) {
        for (int position : positions) {
            RecyclerView grid = activity.mChangeNumberRecycler;
            grid.scrollToPosition(position);
            grid.measure(0, 0);
            grid.layout(0, 0, 1000, 10000);
            grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
    }

    @Test
    public void sixPickedNumbersAreSavedAsAColumnOfTheBetSlip() {
        LottoSelectionsActivity activity = open().get();
        assertEquals(49, activity.mChangeNumberRecycler.getAdapter().getItemCount());

        pick(activity, 0, 4, 9, 16, 22, 48);
        activity.mSaveView.performClick();

        assertTrue(activity.isFinishing());
        Column saved = (Column) slip.findCoupon("5103").getColumns().get(0);
        assertEquals("[1, 5, 10, 17, 23, 49]", saved.getNumbersToString().toString());
    }

    @Test
    public void anIncompleteColumnIsRefusedAndTheScreenStays() {
        LottoSelectionsActivity activity = open().get();

        pick(activity, 0, 1, 2);
        activity.mSaveView.performClick();

        assertFalse(activity.isFinishing());
        assertTrue(slip.findCoupon("5103").getColumns().isEmpty());
    }
}
