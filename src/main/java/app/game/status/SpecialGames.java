/*
 * Set of three game names treated as special; isSpecialGame checks only whether the key is
 * present, and case matters.
 */
package app.game.status;

import java.util.HashMap;

public abstract class SpecialGames {

    private static final HashMap SPECIAL_GAMES = new HashMap();

    static {
        SPECIAL_GAMES.put("BGT", true);
        SPECIAL_GAMES.put("ILOT_Numerics", true);
        SPECIAL_GAMES.put("ILOT_HL", true);
    }

    public static boolean isSpecialGame(String gameCode) {
        return SPECIAL_GAMES.containsKey(gameCode);
    }

}
