package gr.dorberen.ui.statistics.kino.bonus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.common.DefaultPresenter;
import app.glide.RxBus;
import app.jalvedor.AppPreferences;
import app.jalvedor.GameDataManager;
import app.kino.model.NumsBonusInfo;
import com.landevan.locpush.Locpush;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import gr.dorberen.data.model.remote.response.statistics.kino.NumInfoItem;
import gr.dorberen.data.model.remote.response.statistics.kino.NumsInfoBonusDelays;
import gr.dorberen.data.model.remote.response.statistics.kino.NumsInfoBonusRepeats;
import gr.dorberen.data.repository.Backend;
import gr.dorberen.data.repository.DashboardRepository;
import gr.dorberen.data.repository.GameRulesRepository;
import gr.dorberen.stub.StandInServer;

/**
 * The kino bonus page shows the bonus numbers' top delays and repeats that the kino statistics
 * screen posts on the bus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StatisticsKinoBonusFragmentTest.App.class)
public class StatisticsKinoBonusFragmentTest {

    /** Stands for the app's component: hands the page what its injector sets. */
    public static class App extends Application implements HasAndroidInjector {
        static GameDataManager games;

        @Override
        public void onCreate() {
            super.onCreate();
            // as the app's start does (InboxManager.setup): the pages log their screens to Locpush
            Locpush.setup(this, "en");
        }

        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                StatisticsKinoBonusFragment fragment = (StatisticsKinoBonusFragment) instance;
                StatisticsKinoBonusFragmentInjector.injectPresenter(fragment, new DefaultPresenter());
                StatisticsKinoBonusFragmentInjector.injectGameRepository(fragment, games);
                StatisticsKinoBonusFragmentInjector.injectEventBus(fragment, RxBus.getInstance());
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
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static NumInfoItem item(int sign, int delays, int repeats) {
        NumInfoItem item = new NumInfoItem();
        item.setSign(sign);
        item.setDelays(delays);
        item.setRepeats(repeats);
        return item;
    }

    @Test
    public void topDelaysAndRepeatsPostedOnTheBusFillTheTwoGrids() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StatisticsKinoBonusFragment fragment = StatisticsKinoBonusFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        NumsInfoBonusDelays delays = new NumsInfoBonusDelays();
        delays.setNumInfoBonusDelays(new ArrayList<>(List.of(item(17, 9, 0), item(4, 6, 1))));
        NumsInfoBonusRepeats repeats = new NumsInfoBonusRepeats();
        repeats.setNumInfoBonusRepeats(new ArrayList<>(List.of(item(33, 0, 5))));
        RxBus.getInstance().post(new NumsBonusInfo(new ArrayList<>(), repeats, delays));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView topDelays = fragment.mTopDelaysRecyclerView;
        RecyclerView topRepeats = fragment.mTopOccurrencesRecyclerView;
        assertEquals(2, topDelays.getAdapter().getItemCount());
        assertEquals(1, topRepeats.getAdapter().getItemCount());
        topDelays.measure(0, 0);
        topDelays.layout(0, 0, 1000, 1000);
        StatisticsKinoBonusAdapter.ViewHolder first = (StatisticsKinoBonusAdapter.ViewHolder) topDelays.findViewHolderForAdapterPosition(0);
        assertEquals("17", first.mNumberText.getText().toString());
        assertEquals("9", first.mBadgeText.getText().toString());
    }
}
