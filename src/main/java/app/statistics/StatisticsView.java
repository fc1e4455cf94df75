package app.statistics;

import app.jalvedor.contract.CouponView;

import java.util.List;

public interface StatisticsView extends CouponView {

    /**
     * The maxima cover both lists together; isSpecial is passed through unchanged.
     */
    void showNumbers(List numberItems, List specialNumberItems, long maxOccurrences, long maxDelays, boolean isSpecial);

    void showMessage(int resId, int duration);

    void showDateRange(long dateFrom, long dateTo);
}
