/*
 * Forwards only the selected page index from the kino statistics pager to the given activity's
 * onPageSelected. Scroll and scroll-state callbacks keep the simple listener's no-op behaviour.
 */
package pager;

import androidx.viewpager.widget.ViewPager;

import gr.dorberen.ui.statistics.kino.StatisticsKinoActivity;

/**
 * Hands the kino statistics pager's page changes to its screen, which swaps the coupon bar to the
 * selections of the page shown.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final StatisticsKinoActivity activity;

    public PageChangeListener(StatisticsKinoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.onPageSelected(position);
    }
}
