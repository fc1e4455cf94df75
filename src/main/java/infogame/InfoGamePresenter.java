/*
 * Looks the game up in the injected GameDataManager and passes the id and the logo URL to the view
 * in a single call. loadGame reads the view field from BasePresenter, so view has to be set before
 * it runs.
 */
package infogame;

import app.base.BasePresenter;
import app.jalvedor.GameDataManager;

import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;

/**
 * Looks the game up in the loaded games and hands its logo URL to the view.
 */
public class InfoGamePresenter extends BasePresenter<InfoGameView> {

    private final GameDataManager repository;

    public InfoGamePresenter(GameDataManager repository) {
        this.repository = repository;
    }

    /**
     * A game that is not loaded gives a null URL, and the view keeps the logo for the code.
     */
    public void loadGame(String gameId) {
        GameUI game = repository.findGame(gameId);
        view.showGameImage(gameId, game != null ? game.getLogoUrl() : null);
    }
}
