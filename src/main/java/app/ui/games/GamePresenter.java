/*
 * Presenter that looks a game up by id through GameDataManager, keeps it in the game field and
 * passes it to the view's showGame. The lookup runs synchronously on whatever thread calls
 * loadGame.
 */
package app.ui.games;

import app.base.BasePresenter;
import app.jalvedor.GameDataManager;

import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;

public class GamePresenter extends BasePresenter<GameView> {

    private GameDataManager repository;
    private GameUI game;


    public GamePresenter(GameDataManager repository) {
        this.repository = repository;
    }


    public void loadGame(String gameID){
        game = repository.findGame(gameID);
        view.showGame(game);
    }
}
