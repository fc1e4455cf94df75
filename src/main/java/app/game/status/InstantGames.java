/*
 * Set of game names treated as instant or passive; membership is an exact key check on INSTANT and
 * PASSIVE.
 */
package app.game.status;

import java.util.HashMap;

public abstract class InstantGames {

    private static final HashMap INSTANT_GAMES = new HashMap();

    static {
        INSTANT_GAMES.put("INSTANT", true);
        INSTANT_GAMES.put("PASSIVE", true);
    }

    public static boolean isInstantOrPassive(String gameCode) {
        return INSTANT_GAMES.containsKey(gameCode);
    }

}
