/*
 * Menu actions a game lobby screen performs on request.
 */
package gr.dorberen.ui.dashboard.lobby.playable;

public interface LobbyGameActions {
    void showGameInfo();

    void openPastDraws();

    void openGameRules();

    void refreshLatestDraw();

    void openGameOverview();
}
