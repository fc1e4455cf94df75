/*
 * Helpers that find a game's lobby page by paging the dashboard's ViewPager, and a result view
 * inside that page by draw id; both return null when nothing matches.
 */
package gr.dorberen;

import android.view.View;

import androidx.fragment.app.Fragment;

import gr.dorberen.ui.dashboard.DashboardActivity;
import gr.dorberen.ui.dashboard.lobby.playable.LobbyGameFragment;

/** A game's page in the dashboard's lobby, as a user swipes to it, and the pages of its results. */
public final class Lobby {

    private Lobby() {
    }

    /** The game's lobby page, the dashboard's pager moved on until it is there (its draws loaded). */
    public static LobbyGameFragment page(DashboardActivity dashboard, String gameId) throws InterruptedException {
        // Bounds the search by the adapter's page count, so a game id that is not in the lobby
        // ends in null instead of paging forever.
        for (int i = 0; i < dashboard.viewPager.getAdapter().getCount(); i++) {
            for (Fragment page : dashboard.getSupportFragmentManager().getFragments()) {
                // Only pages the pager has created are in the fragment manager, which is why the
                // pager is moved on and settled before the next scan; every LobbyGameFragment is
                // expected to carry arguments.
                if (page instanceof LobbyGameFragment && gameId.equals(page.getArguments().getString("GAME_ID"))) {
                    AppStart.settle();
                    return (LobbyGameFragment) page;
                }
            }
            dashboard.viewPager.setCurrentItem(i + 1);
            AppStart.settle();
        }
        return null;
    }

    /** The view of the page of the lobby page's results that shows that draw. */
    public static View result(LobbyGameFragment page, String drawId) {
        for (Fragment result : page.getChildFragmentManager().getFragments()) {
            // Matches child fragments by their DRAW argument; each child fragment is expected to
            // carry arguments.
            if (drawId.equals(result.getArguments().getString("DRAW"))) return result.getView();
        }
        return null;
    }
}
