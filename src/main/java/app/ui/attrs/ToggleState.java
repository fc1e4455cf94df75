/*
 * Holds an enabled and a checked flag, both false on creation; only checked has a setter.
 */
package app.ui.attrs;

public final class ToggleState {
    private boolean enabled;
    private boolean checked;

    public final boolean getEnabled() {
        return enabled;
    }

    public final boolean getChecked() {
        return checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }
}
