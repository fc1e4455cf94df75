/*
 * Enumerates the placements where interstitial content can show, each paired with a readable
 * label. toString returns that label and fromString maps a label back to its constant, so
 * fromString(p.toString()) returns p for every constant. Lookups go by label, never by constant
 * name.
 */
package com.pribelix.android.sdk.content.interstitial;

public enum Placement {

    PLACEMENT_APP_OPEN("App Open"),
    PLACEMENT_FEEDBACK("Feedback"),
    PLACEMENT_PUSH_OPEN("Push Open"),
    PLACEMENT_STORE_LAUNCH("Store Launch"),
    PLACEMENT_1("Placement 1"),
    PLACEMENT_2("Placement 2"),
    PLACEMENT_3("Placement 3"),
    PLACEMENT_4("Placement 4"),
    PLACEMENT_5("Placement 5"),
    PLACEMENT_6("Placement 6"),
    PLACEMENT_7("Placement 7"),
    PLACEMENT_8("Placement 8"),
    PLACEMENT_9("Placement 9"),
    PLACEMENT_A("Placement A"),
    PLACEMENT_B("Placement B"),
    PLACEMENT_C("Placement C"),
    PLACEMENT_D("Placement D"),
    PLACEMENT_E("Placement E"),
    PLACEMENT_F("Placement F");

    private String placement;

    Placement(String placement) {
        this.placement = placement;
    }

    /**
     * Compares text against each label, ignoring case, and returns the first match. "push open"
     * returns PLACEMENT_PUSH_OPEN, but "PLACEMENT_PUSH_OPEN" returns null because it matches no
     * label. Null text or an unknown label also returns null, so callers must check.
     */
    public static Placement fromString(String text) {
        if (text != null) {
            for (Placement p : Placement.values()) {
                if (text.equalsIgnoreCase(p.placement)) {
                    return p;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return placement;
    }
}
