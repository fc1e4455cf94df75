/*
 * Builds a LocpushViewModel over real repositories backed by a local StandInServer, then feeds it
 * deep link strings and reads back its LiveData values. setUp loads the game list from local data
 * before the view model sees any link, because the game index it reports is a position in that
 * list. tearDown stops the server after each test.
 */
package app.dashboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.di.ActionResolver;
import app.inbox.InboxManager;
import app.inbox.usecase.DeeplinkSubscriptionUseCase;
import app.inbox.usecase.InboxCountUseCase;
import app.inbox.usecase.StartLocpushUseCase;
import app.inbox.usecase.UpdateLanguageUseCase;
import app.jalvedor.AppPreferences;
import app.jalvedor.CouponStore;
import app.jalvedor.GameDataManager;
import gr.dorberen.data.repository.Backend;
import gr.dorberen.data.repository.DashboardRepository;
import gr.dorberen.data.repository.GameRulesRepository;
import gr.dorberen.data.repository.inbox.repository.InboxRepositoryImpl;
import gr.dorberen.stub.StandInServer;
import kotlin.Pair;
import prefs.PreferencesHelper;

/** Deep links the dashboard receives pick the game page, open its play screen or a footer screen. */
@RunWith(RobolectricTestRunner.class)
public class LocpushViewModelTest {

    private StandInServer server;
    private GameDataManager games;
    private LocpushViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // A new server starts for each test and stops in tearDown, so tests share no server state.
        server = Backend.startServer();
        Backend backend = new Backend(server.url());
        // This is the preferences file the app itself uses, so the managers below read the same
        // keys.
        AppPreferences preferences = new AppPreferences(backend.app.getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE));
        games = new GameDataManager(new ArrayList<>(), new ArrayList<>(),
                backend.inject(new DashboardRepository()), backend.inject(new GameRulesRepository()), preferences);
        // Must run before any link is handled: both getGameIndex and indexOf depend on the list
        // this fills.
        games.loadLocalData();
        // The shared action factory builds the inbox manager from its mappers, and the repository
        // below wraps that manager.
        ActionResolver inbox = ActionResolver.actionFactory;
        InboxManager inboxManager = inbox.inboxManager(preferences, inbox.inboxMapper(), inbox.deleteInboxMapper(), inbox.readInboxMapper(), inbox.inboxCountMapper());
        InboxRepositoryImpl repository = new InboxRepositoryImpl(new PreferencesHelper(inboxManager));
        // All four use cases share one repository. The game manager and an empty coupon store
        // complete the dependencies.
        viewModel = new LocpushViewModel(new StartLocpushUseCase(repository), new DeeplinkSubscriptionUseCase(repository),
                new InboxCountUseCase(repository), new UpdateLanguageUseCase(repository), games, new CouponStore(new ArrayList<>()));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aManualPlayLinkSelectsTheGamesPageAndOpensItsColumn() {
        // The path names a game and a manual-play mode. The assertions expect joker to resolve to
        // game 5104.
        viewModel.handleDeepLink("app://open?deeplink=screen/game/joker/manual");

        // The expected index is looked up in the loaded list rather than hard-coded, so the test
        // holds whatever order the local data gives.
        assertEquals(indexOf("5104"), (int) viewModel.getGameIndex().getValue());
        assertEquals("5104", viewModel.getPlayableGame().getValue());
        // The manual-game value pairs the game id with NO_COLUMN, because the link names no
        // column.
        assertEquals(new Pair<>("5104", "NO_COLUMN"), viewModel.getManualGame().getValue());
    }

    @Test
    public void aStoresLinkOpensTheStoresTabAndLeavesTheGamePage() {
        viewModel.handleDeepLink("app://open?deeplink=screen/stores");

        // Tab 1 is selected and no game index is set, so the game page is not chosen.
        assertEquals(1, (int) viewModel.getTabSelection().getValue());
        assertNull(viewModel.getGameIndex().getValue());
    }

    private int indexOf(String gameId) {
        // A linear search that returns -1 for a missing id, which makes the assertion fail rather
        // than throw.
        for (int i = 0; i < games.getGames2().size(); i++) {
            if (gameId.equals(games.getGames2().get(i).getGameId())) return i;
        }
        return -1;
    }
}
