/*
 * Looks up a game by id through the data manager and sends that game's play options to the
 * attached view. loadGame must run before refreshPlayOptions, which does nothing while no game has
 * been found.
 */
package app.game.playoptions;

import app.base.BasePresenter;

import app.jalvedor.GameDataManager;

import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;

public class PlayOptionsPresenter extends BasePresenter {

    private GameUI gameUI;
    private GameDataManager gameDataSource;

    public PlayOptionsPresenter(GameDataManager gameDataSource) {
        this.gameDataSource = gameDataSource;
    }

    public void refreshPlayOptions() {
        if (this.gameUI != null) {
            ((PlayOptionsView) view).showPlayOptions(gameUI.getJalveDorPlayOptions());
        }
    }

    public void loadGame(String gameId) {
        this.gameUI = gameDataSource.findGame(gameId);
    }
}
