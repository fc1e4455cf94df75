package bindings;

/** The same DebouncingOnClickListener as binding.ClickListener, under the name some view bindings import. */
public abstract class ClickListener extends binding.ClickListener {
}
