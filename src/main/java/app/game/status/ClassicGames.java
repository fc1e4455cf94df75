/*
 * Set of game names treated as classic, kept as HashMap keys with the value true. isClassicGame
 * checks only for the key, so it matches names such as JOKER, exactly and case-sensitively.
 */
package app.game.status;

import java.util.HashMap;

public abstract class ClassicGames {

    private static final HashMap CLASSIC_GAMES = new HashMap();

    static {
        CLASSIC_GAMES.put("JOKER", true);
        CLASSIC_GAMES.put("LOTTO", true);
        CLASSIC_GAMES.put("PROTO", true);
        CLASSIC_GAMES.put("KINO", true);

        CLASSIC_GAMES.put("EXTRA5", true);
        CLASSIC_GAMES.put("SUPER3", true);

        CLASSIC_GAMES.put("PROPO", true);
        CLASSIC_GAMES.put("PROPOGOAL", true);

        CLASSIC_GAMES.put("POWERSPIN", true);
    }

    public static boolean isClassicGame(String gameCode) {
        return CLASSIC_GAMES.containsKey(gameCode);
    }

}
