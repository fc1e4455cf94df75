package viewbinding;

import butterknife.internal.DebouncingOnClickListener;

/** ButterKnife's DebouncingOnClickListener under the name the view bindings of this package import. */
public abstract class ClickListener extends DebouncingOnClickListener {
}
