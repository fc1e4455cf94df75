package app.binding;

import butterknife.Unbinder;

public abstract class BindingHolder {
    // Reading the field makes sure the Unbinder class is initialised.
    static {
        Unbinder unbinder = Unbinder.EMPTY;
    }

    /**
     * Calling this only forces the static block above to run.
     */
    public static void prepare() {}
}
