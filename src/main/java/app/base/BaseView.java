package app.base;

/**
 * The view a BasePresenter is attached to; each screen's contract extends it.
 */
public interface BaseView {
}
