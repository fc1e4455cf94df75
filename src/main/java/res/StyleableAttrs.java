/*
 * Constant aliases of the R.styleable arrays for four custom views. Each field refers to the same
 * array that R holds, not a copy, so the index constants from R still apply.
 */
package res;

import gr.dorberen.R;

/**
 * The R.styleable arrays of the app's custom views, under the names the views use.
 */
public final class StyleableAttrs {

    public static final int[] MULTICOLOR_BAR_ATTRS = R.styleable.MulticolorBar;
    public static final int[] TAB_LAYOUT_ATTRS = R.styleable.DashboardTabLayout;
    public static final int[] KINO_RESULTS_ATTRS = R.styleable.KinoResultsView;
    public static final int[] BADGE_VIEW = R.styleable.BadgeView;

    private StyleableAttrs() {
    }
}
