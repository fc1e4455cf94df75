/*
 * Three one-entry int tables with zero index constants, 0 being each table's only valid index;
 * CHECKABLE_ATTRS and ENABLED_ATTRS hold equal values.
 */
package app.ui.constants;

public abstract class WidgetAttrs {
    public static final int INDEX_NONE_A = 0;
    public static final int INDEX_NONE_B = 0;
    public static final int INDEX_NONE_C = 0;

    public static final int[] CHECKABLE_ATTRS = new int[]{
            16842755
    };

    public static final int[] ENABLED_ATTRS = new int[]{
        16842755
    };

    public static final int[] BACKGROUND_ATTRS = new int[]{
            2130968884
    };
}
