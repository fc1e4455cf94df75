/*
 * Drives a ProfilePresenter with a view built by java.lang.reflect.Proxy, which records each view
 * call as its method name plus one described argument. Games load from local data, and stores come
 * from a StandInServer through a real Retrofit client. The store calls may report after their
 * methods return, so the test polls for the recorded calls before comparing them in order. The
 * preferences are checked last to show that the favourite game is stored, not only shown.
 */
package app.profile;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.di.RetrofitClientProvider;
import app.di.StoresApiProvider;
import app.jalvedor.AppPreferences;
import app.jalvedor.GameDataManager;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.model.remote.response.stores.Store;
import gr.dorberen.data.repository.Backend;
import gr.dorberen.data.repository.DashboardRepository;
import gr.dorberen.data.repository.GameRulesRepository;
import gr.dorberen.data.repository.StoresRepository;
import gr.dorberen.stub.StandInServer;
import gr.dorberen.utils.enums.ProfileType;

/** The profile screen's presenter: its rows, the favourite game and the favourite store. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePresenterTest {

    private final StandInServer server;
    private final StoresRepository stores;
    private final AppPreferences preferences;
    private final ProfilePresenter presenter;
    /**
     * The proxy fills this list in the order the presenter calls the view, and the assertion reads
     * it.
     */
    private final List<String> shown = new ArrayList<>();

    /**
     * JUnit runs this constructor once per test method, so every test gets its own server,
     * repositories and presenter.
     */
    public ProfilePresenterTest() throws Exception {
        server = Backend.startServer();
        Backend backend = new Backend(server.url());
        preferences = new AppPreferences(backend.app.getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE));
        GameDataManager games = new GameDataManager(new ArrayList<>(), new ArrayList<>(),
                backend.inject(new DashboardRepository()), backend.inject(new GameRulesRepository()), preferences);
        games.loadLocalData();
        // The store API is wired through the same module, Gson and client that Backend was given,
        // with Backend built on the server's URL.
        stores = new StoresRepository(backend.db, StoresApiProvider.provideStoresApi(
                backend.module, RetrofitClientProvider.provideRetrofitClient(backend.module, backend.gson, backend.client)));
        presenter = new ProfilePresenter(preferences, games, stores);
        presenter.attachView((ProfileView) java.lang.reflect.Proxy.newProxyInstance(
                ProfileView.class.getClassLoader(), new Class<?>[]{ProfileView.class}, (proxy, method, args) -> {
                    // Records the first argument, except for a two-argument showProfileItems,
                    // where the second is recorded. A call with no arguments records the name
                    // alone.
                    String arg = args == null || args.length == 0 ? "" : " " + describe(args[args.length == 2 && method.getName().equals("showProfileItems") ? 1 : 0]);
                    shown.add(method.getName() + arg);
                    return null;
                }));
    }

    private static String describe(Object value) {
        // Games and stores are reduced to their ids so the expected list can be written as
        // strings. Anything else, null included, goes through String.valueOf, which gives "null".
        if (value instanceof GameUI) return ((GameUI) value).getGameId();
        if (value instanceof Store) return ((Store) value).getStoreId();
        return String.valueOf(value);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void rowsOpenTheirScreensAndTheFavouritesFollowTheChoices() throws InterruptedException {
        presenter.onProfileItemClick(ProfileType.SAVED_SLIPS);
        presenter.onProfileItemClick(ProfileType.CALL_HELP_LINE);
        presenter.selectFavoriteGame("5104");
        presenter.loadProfileItems();

        // blockingLast waits for the stream to finish and takes its final emission. The first
        // store in it is saved as the favourite, so the presenter has one to show, call and
        // remove.
        Store store = stores.getStores("37.9800", "23.7300", 5).blockingLast().getData().get(0);
        stores.insertFavoriteStore(store).blockingAwait();
        presenter.showFavoriteStore();
        presenter.callFavoriteStore();
        presenter.removeFavoriteStore();
        // Polls up to 250 times at 20 ms, about 5 seconds in all, until seven calls are recorded,
        // since the store calls may report late.
        for (int i = 0; i < 250 && shown.size() < 7; i++) Thread.sleep(20);

        // After the removal the favourite store is displayed as null, which describe turns into
        // the string "null".
        assertEquals(List.of("openSavedSlips", "callHelpLine", "showFavoriteGame 5104", "showProfileItems 5104",
                "displayFavoriteStore " + store.getStoreId(), "callPhoneNumber " + store.getPhoneNumber(),
                "displayFavoriteStore null"), shown);
        assertEquals("5104", preferences.getFavoriteGame());
    }
}
