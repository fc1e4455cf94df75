/*
 * View contract for displaying a single GameUI; GamePresenter.loadGame calls showGame.
 */
package app.ui.games;

import app.base.BaseView;

import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;

public interface GameView extends BaseView {
    void showGame(GameUI gameUI);
}
