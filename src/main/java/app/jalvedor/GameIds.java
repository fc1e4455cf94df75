/*
 * Static checks and a list built from fixed game id strings. isSpecialGame matches three ids
 * exactly and case-sensitively. getSpecialGameIds lists six ids. isSpecialTypeGame matches two
 * ids, ignoring case.
 */
package app.jalvedor;

import java.util.ArrayList;
import java.util.List;

public abstract class GameIds {

    public static boolean isSpecialGame(String gameId) {
        return "5104".equals(gameId) ||
                "5103".equals(gameId) ||
                "2101".equals(gameId);
    }

    /**
     * Returns a new mutable list on each call, so a caller may change it without affecting other
     * callers. "1100", "2100" and "5106" appear here but are not matched by isSpecialGame.
     */
    public static List<String> getSpecialGameIds() {
        List<String> specialGameIds = new ArrayList<>();
        specialGameIds.add("5104");
        specialGameIds.add("2101");
        specialGameIds.add("5103");
        specialGameIds.add("1100");
        specialGameIds.add("2100");
        specialGameIds.add("5106");
        return specialGameIds;
    }

    public static boolean isSpecialTypeGame(String str) {
        return "2100".equalsIgnoreCase(str) || "2101".equalsIgnoreCase(str);
    }

}
