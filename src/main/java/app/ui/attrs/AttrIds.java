/*
 * Constant int tables with index constants into them; INDEX_0 through INDEX_4 cover the five
 * entries of PRIMARY_ATTRS.
 */
package app.ui.attrs;

public abstract class AttrIds {
    public static final int INDEX_0 = 0;
    public static final int INDEX_1 = 1;
    public static final int INDEX_2 = 2;
    public static final int INDEX_3 = 3;
    public static final int INDEX_4 = 4;

    /**
     * Both aliases resolve to 0, the only valid index into the one-entry SECONDARY_ATTRS and
     * TERTIARY_ATTRS.
     */
    public static final int INDEX_HIDDEN = INDEX_0;
    public static final int INDEX_DEFAULT = INDEX_0;

    public static final int[] PRIMARY_ATTRS = new int[]{
        16842755,
        2130968578,
        2130968877,
        2130968878,
        2130969591
    };

    public static final int[] SECONDARY_ATTRS = new int[]{
            2130969363
    };

    public static final int[] TERTIARY_ATTRS = new int[]{
            2130969052
    };
}
