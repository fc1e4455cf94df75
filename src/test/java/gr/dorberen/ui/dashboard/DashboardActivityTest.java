package gr.dorberen.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.inject.Provider;

import app.dashboard.ui.DashboardInjector;
import app.dashboard.ui.LocpushViewModelFactory;
import app.di.ActionResolver;
import app.glide.RxBus;
import base.BaseActivityHelper;
import base.BaseFragmentHelper;
import dagger.android.DispatchingAndroidInjector_Factory;
import gameresults.ResultsPresenter;
import gr.dorberen.data.repository.DrawsRepository;
import gr.dorberen.ui.dashboard.jalvedor.JalveDorFragment;
import gr.dorberen.ui.dashboard.jalvedor.JalveDorFragmentInjector;
import gr.dorberen.ui.dashboard.jalvedor.play.PlayGameFragment;
import gr.dorberen.ui.dashboard.jalvedor.play.PlayGameFragmentInjector;
import gr.dorberen.data.model.local.jalvedor.Coupon;
import gr.dorberen.data.repository.CouponRepository;
import app.kino.jalvedor.CouponPresenter;
import androidx.fragment.app.Fragment;
import gr.dorberen.ui.dashboard.lobby.playable.LobbyGameFragment;
import gr.dorberen.ui.dashboard.lobby.playable.LobbyGameInjector;
import gr.dorberen.ui.dashboard.lobby.playable.LobbyGamePresenter;
import gr.dorberen.ui.dashboard.lobby.results.GameResultsFragment;
import gr.dorberen.ui.dashboard.lobby.results.GameResultsFragmentInjector;
import injection.DispatchingInjector;
import jalvedor.JalveDorPresenter;
import kino.KinoDrawsManager;
import app.inbox.InboxManager;
import app.inbox.usecase.DeeplinkSubscriptionUseCase;
import app.inbox.usecase.InboxCountUseCase;
import app.inbox.usecase.StartLocpushUseCase;
import app.inbox.usecase.UpdateLanguageUseCase;
import app.jalvedor.AppPreferences;
import app.jalvedor.CouponStore;
import app.jalvedor.GameDataManager;
import app.jalvedor.TypefaceCache;
import com.landevan.locpush.Locpush;
import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import gr.dorberen.data.repository.Backend;
import gr.dorberen.data.repository.DashboardRepository;
import gr.dorberen.data.repository.GameRulesRepository;
import gr.dorberen.data.repository.inbox.repository.InboxRepositoryImpl;
import gr.dorberen.stub.StandInServer;
import prefs.PreferencesHelper;

/**
 * The dashboard as it opens after the splash: the lobby pager shows the games loaded from the
 * setup, and the footer offers finding winnings and stores.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DashboardActivityTest.App.class)
public class DashboardActivityTest {

    /** Stands for the app's component: hands the dashboard what its injector sets. */
    public static class App extends Application implements HasAndroidInjector {
        static GameDataManager games;
        static LocpushViewModelFactory factory;
        static Backend backend;
        static CouponStore slip;

        /** The dashboard's pages, injected as the component's fragment subcomponents do. */
        private static DispatchingInjector pages(Context context) {
            AppPreferences settings = new AppPreferences(context.getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE));
            DrawsRepository draws = backend.inject(new DrawsRepository(new KinoDrawsManager()));
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
            DispatchingInjector[] self = new DispatchingInjector[1];
            bind(map, JalveDorFragment.class, fragment -> {
                JalveDorFragmentInjector.setPresenter(fragment, new JalveDorPresenter(slip));
                JalveDorFragmentInjector.setDataProvider(fragment, games);
                BaseFragmentHelper.injectComponent(fragment, self[0]);
            });
            bind(map, LobbyGameFragment.class, fragment -> {
                LobbyGameInjector.injectPresenter(fragment, new LobbyGamePresenter(backend.gson, games, draws, new KinoDrawsManager()));
                LobbyGameInjector.injectEventBus(fragment, RxBus.getInstance());
                BaseFragmentHelper.injectComponent(fragment, self[0]);
            });
            bind(map, PlayGameFragment.class, fragment -> {
                PlayGameFragmentInjector.injectPresenter(fragment, new CouponPresenter(games, slip, new CouponRepository(backend.db)));
                PlayGameFragmentInjector.injectStringResolver(fragment, new TypefaceCache(context));
                PlayGameFragmentInjector.injectToGameScreenDataProvider(fragment, settings);
                PlayGameFragmentInjector.injectEventBus(fragment, RxBus.getInstance());
            });
            bind(map, GameResultsFragment.class, fragment -> {
                GameResultsFragmentInjector.setPresenter(fragment, new ResultsPresenter(settings, games, draws));
                GameResultsFragmentInjector.setSettings(fragment, settings);
                GameResultsFragmentInjector.setDrawableProvider(fragment, new TypefaceCache(context));
            });
            self[0] = new DispatchingInjector(DispatchingAndroidInjector_Factory.newInstance(map, Collections.emptyMap()));
            return self[0];
        }

        @SuppressWarnings("unchecked")
        private static <T> void bind(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, Class<T> type, Consumer<T> inject) {
            map.put(type, () -> (AndroidInjector.Factory<Object>) instance -> target -> inject.accept((T) target));
        }

        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                DashboardActivity activity = (DashboardActivity) instance;
                BaseActivityHelper.injectComponent(activity, pages(activity));
                DashboardInjector.setBalanceStore(activity, RxBus.getInstance());
                DashboardInjector.setBetStore(activity, games);
                DashboardInjector.setGameDataStore(activity, factory);
                DashboardInjector.setPrizeStore(activity, new TypefaceCache(activity));
            };
        }
    }

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.startServer();
        Backend backend = new Backend(server.url());
        App.backend = backend;
        App.slip = new CouponStore(new ArrayList<>());
        AppPreferences preferences = new AppPreferences(backend.app.getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE));
        App.games = new GameDataManager(new ArrayList<>(), new ArrayList<>(),
                backend.inject(new DashboardRepository()), backend.inject(new GameRulesRepository()), preferences);
        App.games.loadLocalData();

        // Locpush is a process-wide singleton: each test sets it up on its own application.
        java.lang.reflect.Field tools = Locpush.class.getDeclaredField("platformTools");
        tools.setAccessible(true);
        tools.set(null, null);
        ActionResolver inbox = ActionResolver.actionFactory;
        InboxManager inboxManager = inbox.inboxManager(preferences, inbox.inboxMapper(), inbox.deleteInboxMapper(), inbox.readInboxMapper(), inbox.inboxCountMapper());
        inboxManager.setup(backend.app);
        InboxRepositoryImpl repository = new InboxRepositoryImpl(new PreferencesHelper(inboxManager));
        App.factory = new LocpushViewModelFactory(new StartLocpushUseCase(repository), new DeeplinkSubscriptionUseCase(repository),
                new InboxCountUseCase(repository), new UpdateLanguageUseCase(repository), App.games, App.slip);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theLobbyShowsTheSetupGamesAndTheFooterItsTwoTabs() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(6, dashboard.viewPager.getAdapter().getCount());
        assertEquals(6, dashboard.tabLayout.getTabCount());
        assertEquals(2, dashboard.footerTabView.getTabCount());
    }

    @Test
    public void theBetSlipOpensAPageForTheGameOfEachCouponInIt() {
        App.slip.addCoupon(new Coupon("1100"));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        int pages = 0;
        for (Fragment fragment : dashboard.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof JalveDorFragment) {
                for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
                    if (page instanceof PlayGameFragment && "1100".equals(page.getArguments().getString("GAME_ID"))) pages++;
                }
            }
        }
        assertEquals(1, pages);
    }
}
