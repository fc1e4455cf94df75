/*
 * Five log levels, each paired with an int running from 0 for ERROR up to 4 for VERBOSE and a
 * one-letter abbreviation.
 */
package com.pribelix.android.sdk.internal.log;

public enum LogLevel {
    ERROR(0, "E"),
    WARNING(1, "W"),
    INFO(2, "I"),
    DEBUG(3, "D"),
    VERBOSE(4, "V");

    final int level;
    final String abbreviation;

    LogLevel(int level, String abbreviation) {
        this.level = level;
        this.abbreviation = abbreviation;
    }

    /**
     * Only 0 to 3 map to their own level; 4 and any other value, negative or above 4, fall to
     * VERBOSE. For example, both 7 and -1 give VERBOSE.
     */
    public static LogLevel logLevelFromInt(int level) {
        switch (level) {
            case 0:
                return ERROR;
            case 1:
                return WARNING;
            case 2:
                return INFO;
            case 3:
                return DEBUG;
            default:
                return VERBOSE;
        }
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public int getInt() {
        return level;
    }
}
