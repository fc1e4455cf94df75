package gameresults;

import app.base.BasePresenter;
import app.jalvedor.AppPreferences;
import app.jalvedor.GameDataManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import pair.TextPair;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.model.remote.response.draws.DrawResponse;
import gr.dorberen.data.network.StateWrapper;
import gr.dorberen.data.repository.DrawsRepository;

import java.util.List;

import logging.Logger;

/**
 * Finds one draw of a game among the draws the repository holds and shows it; the page's text
 * size and ball colours come from the settings and the game.
 */
public class ResultsPresenter extends BasePresenter<ResultsContract> {
    private final AppPreferences preferences;
    private final GameDataManager games;
    private final DrawsRepository draws;

    public ResultsPresenter(AppPreferences preferences, GameDataManager games, DrawsRepository draws) {
        this.preferences = preferences;
        this.games = games;
        this.draws = draws;
    }

    /** Shows the draw with that id; nothing is shown when the game's draws do not hold it. */
    public void loadDraw(String gameId, String drawId) {
        disposables.add(draws.getData(false, gameId, "11")
                .subscribe(wrapper -> showDraw(wrapper, drawId), Logger::d));
    }

    private void showDraw(StateWrapper<TextPair> wrapper, String drawId) {
        if (wrapper.getStatus() != StateWrapper.Status.SUCCESS || wrapper.getData() == null) {
            return;
        }
        List<DrawResponse> all = new Gson().fromJson(wrapper.getData().getSecond(), new TypeToken<List<DrawResponse>>() {}.getType());
        for (DrawResponse draw : all) {
            if (drawId != null && drawId.equals(draw.getDrawId())) {
                view.showResults(draw);
                return;
            }
        }
    }

    public float getTextSize() {
        return preferences.getFloat("TEXT_DIMENS");
    }

    /** The game's result balls, whose colours the page draws with; null for an unknown game. */
    public List getGameColors(String gameId) {
        GameUI game = games.findGame(gameId);
        return game != null ? game.getResultBalls() : null;
    }
}
