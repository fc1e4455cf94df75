package gr.dorberen.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dashboard.ui.LobbyPagerAdapter;
import app.jalvedor.FormatUtils2;
import gr.dorberen.AppStart;
import gr.dorberen.R;
import gr.dorberen.stub.StandInServer;
import gr.dorberen.ui.dashboard.jalvedor.JalveDorFragment;
import gr.dorberen.ui.dashboard.jalvedor.play.PlayGameFragment;
import gr.dorberen.ui.dashboard.lobby.playable.LobbyGameFragment;
import gr.dorberen.ui.games.draws.DrawsActivity;

/**
 * The dashboard as the splash opens it, under the application and its component: the lobby
 * pager shows the games loaded from the setup with the options their setup names, "Play now" the
 * next draw's date, and the footer offers finding winnings and stores.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theLobbyShowsTheSetupGamesAndTheFooterItsTwoTabs() throws Exception {
        DashboardActivity dashboard = AppStart.dashboard().get();

        assertEquals(6, dashboard.viewPager.getAdapter().getCount());
        assertEquals(6, dashboard.tabLayout.getTabCount());
        assertEquals(2, dashboard.footerTabView.getTabCount());
    }

    @Test
    public void theBetSlipOpensAPageForTheGameOfEachCouponInIt() throws Exception {
        DashboardActivity dashboard = AppStart.dashboard().get();
        dashboard.getViewModel().addToJalveDor("1100");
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

    @Test
    public void theLobbysPastDrawsOptionOpensTheGamesDraws() throws Exception {
        DashboardActivity dashboard = AppStart.dashboard().get();
        String gameId = ((LobbyPagerAdapter) dashboard.viewPager.getAdapter()).getGameId(dashboard.viewPager.getCurrentItem());
        TabLayout options = null;
        for (Fragment fragment : dashboard.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LobbyGameFragment && gameId.equals(fragment.getArguments().getString("GAME_ID"))) {
                options = fragment.requireView().findViewById(R.id.game_tabs);
            }
        }
        for (int i = 0; i < options.getTabCount(); i++) {
            if (Integer.valueOf(3).equals(options.getTabAt(i).getTag())) options.getTabAt(i).select();
        }

        Intent next = AppStart.nextStarted(dashboard);
        assertEquals(DrawsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(gameId, next.getStringExtra("GAME_ID"));
    }

    @Test
    public void playNowNamesTheNextDrawsDate() throws Exception {
        DashboardActivity dashboard = AppStart.dashboard().get();
        AppStart.settle();

        // the active draw of the game shown first, the favourite (Kino), in the stand-in's data/draws.json
        String next = FormatUtils2.formatDate("dd/MM/yyyy, HH:mm", 1709665500000L);
        assertTrue(dashboard.playNowView.getText().toString(), dashboard.playNowView.getText().toString().endsWith(next));
    }
}
