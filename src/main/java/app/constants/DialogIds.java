package app.constants;

/**
 * The type Dialog ids.
 */
public abstract class DialogIds {

    /**
     * Single resource id constant. The class is abstract, so it cannot be instantiated directly.
     */
    public static final int resourceId = R.id.dialog;
}
