package binding;

import butterknife.internal.DebouncingOnClickListener;

/** butterknife.internal.DebouncingOnClickListener under the name the view bindings use. */
public abstract class ClickListener extends DebouncingOnClickListener {
}
