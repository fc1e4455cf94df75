/*
 * Allowlist of game code strings. isKnownCode uses List.contains, which scans the list with
 * equals. Repeated 3101 entries do not change the result, and null returns false because no null
 * is stored.
 */
package app.game.catalog;

import java.util.ArrayList;
import java.util.List;

public abstract class KnownGameCodes {

    private static List<String> KNOWN_CODES = new ArrayList<>();

    static {

        KNOWN_CODES.add("1100");
        KNOWN_CODES.add("5104");
        KNOWN_CODES.add("5103");
        KNOWN_CODES.add("2101");
        KNOWN_CODES.add("2100");

        KNOWN_CODES.add("5106");
        KNOWN_CODES.add("7777");
        KNOWN_CODES.add("8888");
        KNOWN_CODES.add("9999");
        KNOWN_CODES.add("15104");
        KNOWN_CODES.add("151041");
        KNOWN_CODES.add("151042");

        KNOWN_CODES.add("3101");
        KNOWN_CODES.add("3101");
        KNOWN_CODES.add("3101");
        KNOWN_CODES.add("3101");

        KNOWN_CODES.add("1110");
        KNOWN_CODES.add("5105");
        KNOWN_CODES.add("6000");

    }

    public static boolean isKnownCode (String code) {
        return KNOWN_CODES.contains(code);
    }

}
