/*
 * Holds one StatisticNumber for the kino numbers page. It is created with the presenter, and
 * getStatistics always returns that same object, so whoever fills it shares it with every other
 * reader.
 */
package kinonumbers;

import app.base.BasePresenter;
import app.base.BaseView;

import gr.dorberen.data.model.remote.response.statistics.StatisticNumber;

/**
 * Presenter of the kino numbers statistics page. The numbers reach the page on the bus; the
 * presenter keeps their summary (the highest occurrences and delays), which the page's adapter
 * fills from the numbers it is given and scales each number's marks by.
 */
public class KinoNumbersPresenter extends BasePresenter<BaseView> {

    private final StatisticNumber statistics = new StatisticNumber();

    public StatisticNumber getStatistics() {
        return statistics;
    }
}
