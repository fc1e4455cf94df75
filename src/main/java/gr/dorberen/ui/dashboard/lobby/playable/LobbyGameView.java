/*
 * Callbacks the lobby presenter uses to update the game screen with draw results.
 */
package gr.dorberen.ui.dashboard.lobby.playable;

import app.base.BaseView;

import java.util.List;

public interface LobbyGameView extends BaseView {
    void showResults(List results);

    void showLatestDraw(String drawName, String date, String winningNumbers);

    void notifyRefreshed();

    void resetPager();
}
