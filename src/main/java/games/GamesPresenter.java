/*
 * Builds the game list for a screen according to a list type and pushes it to the attached
 * GamesView in one call. "SCANNED_COUPONS" takes the store's visible games plus three entries
 * defined here, "STORED_COUPONS" takes the play games, and any other value takes getGames2.
 */
package games;

import app.base.BasePresenter;
import app.jalvedor.GameDataManager;

import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;

import java.util.ArrayList;
import java.util.List;

public class GamesPresenter extends BasePresenter {

    private GameDataManager store;

    public GamesPresenter(GameDataManager store) {
        this.store = store;
    }

    /**
     * listType must not be null, since a switch on a null String throws NullPointerException; each
     * call builds a fresh list, so nothing carries over from earlier calls.
     */
    public void loadGames(String listType){
        List games = new ArrayList<>();
        switch (listType) {
            case "SCANNED_COUPONS":
                games.addAll(store.getVisibleGames());
                // The three added entries are created anew on every call, each with a game id,
                // local logo name and two hex colour strings, and they always come after the
                // store's games in this order.
                GameUI propo = new GameUI();
                propo.setmGameId("3101");
                propo.setmLogoLocal("propo_logo");
                propo.setmPrimaryColor("#ef4034");
                propo.setmSecondaryColor("#a53030");
                games.add(propo);
                GameUI goalProbability = new GameUI();
                goalProbability.setmGameId("5105");
                goalProbability.setmLogoLocal("propo_goal_logo");
                goalProbability.setmPrimaryColor("#4f642e");
                goalProbability.setmSecondaryColor("#a53030");
                games.add(goalProbability);
                GameUI passive = new GameUI();
                passive.setmGameId("15104");
                passive.setmLogoLocal("passive_logo");
                passive.setmPrimaryColor("#c9a12f");
                passive.setmSecondaryColor("#aa004f");
                games.add(passive);
                break;
            case "STORED_COUPONS":
                games.addAll(store.getPlayGames());
                break;
            default:
                games.addAll(store.getGames2());
        }
        ((GamesView)view).showGames(games);
    }
}
