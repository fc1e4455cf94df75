package app.ids;

/**
 * Holds one hardcoded integer id for the toolbar view.
 */
public abstract class ToolbarIds {
    public static final int TOOLBAR_ID = 2131362598;
}
