package app.ids.dialog;

/**
 * Holds one hardcoded integer id for the dialog view.
 */
public abstract class DialogIds {
    public static final int DIALOG_ID = 2131362601;
}
