/*
 * Loads one locally stored draw for a game and passes it to the view. Also serves the page's text
 * size from preferences and the game's result balls from GameDataManager. The draw subscription is
 * kept in disposables with the presenter's other subscriptions.
 */
package gameresults;

import app.base.BasePresenter;
import app.jalvedor.AppPreferences;
import app.jalvedor.GameDataManager;

import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.network.StateWrapper;
import gr.dorberen.data.repository.DrawsRepository;

import java.util.List;

import timber.log.Timber;

/**
 * Shows one stored draw of a game; the page's text
 * size and ball colours come from the settings and the game.
 */
public class ResultsPresenter extends BasePresenter<ResultsContract> {
    private final AppPreferences preferences;
    private final GameDataManager games;
    private final DrawsRepository draws;

    /**
     * All three collaborators are passed in and kept for the presenter's whole life.
     */
    public ResultsPresenter(AppPreferences preferences, GameDataManager games, DrawsRepository draws) {
        this.preferences = preferences;
        this.games = games;
        this.draws = draws;
    }

    /** Shows the stored draw with that id; nothing is shown when the game's draws do not hold it. */
    public void loadDraw(String gameId, String drawId) {
        disposables.add(draws.getDrawByDrawIdLocal(gameId, drawId)
                .subscribe(wrapper -> {
                    // Statuses other than SUCCESS show nothing, and a stream error is only logged
                    // at debug level through Timber.
                    if (wrapper.getStatus() == StateWrapper.Status.SUCCESS) {
                        view.showResults(wrapper.getData());
                    }
                }, Timber::d));
    }

    public float getTextSize() {
        // Reads the text size saved under TEXT_DIMENS.
        return preferences.getFloat("TEXT_DIMENS");
    }

    /** The game's result balls, whose colours the page draws with; null for an unknown game. */
    public List getGameColors(String gameId) {
        GameUI game = games.findGame(gameId);
        return game != null ? game.getResultBalls() : null;
    }
}
