/*
 * A single callback; url may be null when the game is not loaded.
 */
package infogame;

import app.base.BaseView;

/**
 * View contract of the game information screen: receives the game's image.
 */
public interface InfoGameView extends BaseView {
    void showGameImage(String gameId, String url);
}
