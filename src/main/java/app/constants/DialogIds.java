package app.constants;

import gr.dorberen.R;

/**
 * The type Dialog ids.
 */
public abstract class DialogIds {

    /**
     * Single resource id constant. The class is abstract, so it cannot be instantiated directly.
     */
    public static final int resourceId = R.id.dialog;
}
