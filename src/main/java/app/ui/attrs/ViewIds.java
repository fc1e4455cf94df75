/*
 * Holds one constant, viewId, a fixed int view identifier.
 */
package app.ui.attrs;

public abstract class ViewIds {
    public static final int viewId = 2131362297;
}
