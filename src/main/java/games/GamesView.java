/*
 * Contract the games presenter calls to display the list it assembled.
 */
package games;

import app.base.BaseView;

import java.util.List;

public interface GamesView extends BaseView {

    void showGames(List gameUIS);

}
