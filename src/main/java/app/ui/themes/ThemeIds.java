/*
 * Int constants and five constant int tables. Several names share a value, for example SIZE_TWO,
 * MODE_2, KIND_2 and INDEX_2 are all 2, so comparing a number against one of them also matches the
 * others.
 */
package app.ui.themes;

public abstract class ThemeIds {
    public static final int SIZE_TWO = 2;
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int KIND_1 = 1;
    public static final int KIND_2 = 2;
    public static final int KIND_3 = 3;
    /**
     * FLAG_0 and FLAG_ZERO are both 0 and interchangeable.
     */
    public static final int FLAG_0 = 0;
    public static final int FLAG_ZERO = 0;
    public static final int FLAG_1 = 1;

    /**
     * INDEX_0 through INDEX_10 span the eleven entries of LAYOUT_ATTRS, the largest table. The
     * other tables have four, four, one and three entries, so indexes past their ends throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int INDEX_0 = 0;
    public static final int INDEX_1 = 1;
    public static final int INDEX_2 = 2;
    public static final int INDEX_3 = 3;
    public static final int INDEX_4 = 4;
    public static final int INDEX_5 = 5;
    public static final int INDEX_6 = 6;
    public static final int INDEX_7 = 7;
    public static final int INDEX_8 = 8;
    public static final int INDEX_9 = 9;
    public static final int INDEX_10 = 10;

    public static final int[] LAYOUT_ATTRS = new int[] {
            16842960,
            2130968890,
            2130968979,
            2130968987,
            2130969139,
            2130969415,
            2130969416,
            2130969417,
            2130969418,
            2130969419,
            2130969452,
    };

    public static final int[] TEXT_ATTRS = new int[] {
            16842755,
            16843245,
            2130968634,
            2130969373
    };

    public static final int[] BUTTON_ATTRS = new int[]{
        16844014,
        2130968578,
        2130969308,
        2130969710
    };

    public static final int[] ICON_ATTRS = new int[]{
            2130969527
    };

    public static final int[] FRAME_ATTRS = new int[] {
            16842753,
            16842960,
            2130969458
    };
}
