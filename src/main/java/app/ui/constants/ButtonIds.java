/*
 * Holds one int constant, viewId, separate from the one in ViewIds.
 */
package app.ui.constants;

public abstract class ButtonIds {
    public static final int viewId = 2131362298;
}
