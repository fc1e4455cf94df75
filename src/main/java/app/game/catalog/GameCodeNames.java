/*
 * Two static lookup tables between game names and numeric code strings, both filled once in the
 * static block. getCodeForName and getNameForCode fall back to "8888" for an unknown key.
 * findCodeForName returns null instead, so a caller can detect a miss. Lookups are exact and
 * case-sensitive.
 */
package app.game.catalog;

import java.util.HashMap;

public abstract class GameCodeNames {

    /**
     * Several names share code 3101 (PROPO and its weekday variants), so this direction is
     * many-to-one.
     */
    private static HashMap<String, String> NAME_TO_CODE = new HashMap<>();
    /**
     * Reverse table, in which code 3101 maps back to PROPO.
     */
    private static HashMap<String, String> CODE_TO_NAME = new HashMap<>();

    static {
        NAME_TO_CODE.put("KINO", "1100");
        NAME_TO_CODE.put("JOKER", "5104");
        NAME_TO_CODE.put("LOTTO", "5103");
        NAME_TO_CODE.put("PROTO", "2101");
        NAME_TO_CODE.put("SUPER3", "2100");
        NAME_TO_CODE.put("EXTRA5", "5106");
        NAME_TO_CODE.put("INSTANT", "7777");
        NAME_TO_CODE.put("STOIXIMA", "8888");
        NAME_TO_CODE.put("VIRTUALS", "9999");
        NAME_TO_CODE.put("PASSIVE", "15104");
        NAME_TO_CODE.put("PROPO", "3101");
        NAME_TO_CODE.put("PROPO_WEDNESDAY", "3101");
        NAME_TO_CODE.put("PROPO_SATURDAY", "3101");
        NAME_TO_CODE.put("PROPO_SUNDAY", "3101");
        NAME_TO_CODE.put("PROPOGOAL", "5105");
        NAME_TO_CODE.put("GREYHOUNDS","6000");
        NAME_TO_CODE.put("POWERSPIN", "1110");

        CODE_TO_NAME.put("1100", "KINO");
        CODE_TO_NAME.put("5104", "JOKER");
        CODE_TO_NAME.put("5103", "LOTTO");
        CODE_TO_NAME.put("2101", "PROTO");
        CODE_TO_NAME.put("2100", "SUPER3");
        CODE_TO_NAME.put("5106", "EXTRA5");
        CODE_TO_NAME.put("7777", "INSTANT");
        CODE_TO_NAME.put("8888", "STOIXIMA");
        CODE_TO_NAME.put("9999", "VIRTUALS");
        CODE_TO_NAME.put("15104", "PASSIVE");
        CODE_TO_NAME.put("3101", "PROPO");
        NAME_TO_CODE.put("3101", "PROPO_WEDNESDAY");
        NAME_TO_CODE.put("3101", "PROPO_SATURDAY");
        NAME_TO_CODE.put("3101", "PROPO_SUNDAY");
        CODE_TO_NAME.put("5105", "PROPOGOAL");
        CODE_TO_NAME.put("1110", "POWERSPIN");

    }

    public static String getCodeForName(String name) {
        if (NAME_TO_CODE.containsKey(name)) {
            return NAME_TO_CODE.get(name);
        }
        else {
            // Example: getCodeForName("KINO") gives "1100", while an unknown or null name gives
            // "8888".
            return "8888";
        }
    }

    public static String findCodeForName(String name) {
        if (NAME_TO_CODE.containsKey(name)) {
            return NAME_TO_CODE.get(name);
        }
        else {
            // A miss gives null here rather than a default code.
            return null;
        }
    }

    public static String getNameForCode(String code) {
        if (CODE_TO_NAME.containsKey(code)) {
            return CODE_TO_NAME.get(code);
        }
        else {
            // Example: getNameForCode("5103") gives "LOTTO", and an unlisted code gives "8888".
            return "8888";
        }
    }
}
