package app.constants;

/**
 * The type Button ids.
 */
public abstract class ButtonIds {
    /**
     * Single resource id constant. The class is abstract, so it cannot be instantiated directly.
     */
    public static final int resourceId = 2130969447;
}
