/*
 * Maps each supported tag type to a lowercase text name, which toString returns and fromString
 * matches back without regard to case.
 */
package com.pribelix.android.sdk.tracking.tag;

/**
 * enum for the supported tag type
 */
public enum TagType {
    STRING("string"), NUMERIC("numeric"), TIMESTAMP("timestamp");

    private String type;

    private TagType(String type) {
        this.type = type;
    }

    /**
     * Returns null for a null input or for any name matching no constant; for example "Numeric"
     * gives NUMERIC.
     */
    public static TagType fromString(String str) {
        if (str != null) {
            for (TagType t : TagType.values()) {
                if (str.equalsIgnoreCase(t.type)) {
                    return t;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return type;
    }
}
