package gr.dorberen.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gr.dorberen.AppStart;
import gr.dorberen.stub.StandInServer;
import gr.dorberen.ui.dashboard.jalvedor.JalveDorFragment;
import gr.dorberen.ui.dashboard.jalvedor.play.PlayGameFragment;

/**
 * The dashboard as the splash opens it, under the application and its component: the lobby
 * pager shows the games loaded from the setup, and the footer offers finding winnings and stores.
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
}
