package kinooddeven;

import app.base.BasePresenter;
import app.base.BaseView;

/**
 * Presenter of the kino odd/even statistics page. The page's parities reach it on the bus as
 * DrawData, posted by the kino statistics screen once its presenter has loaded them, so this
 * presenter has nothing of its own to fetch.
 */
public class StatisticsOddEvenPresenter extends BasePresenter<BaseView> {

    /**
     * The parities come with the kino statistics screen's load (TeldeRiaPresenter
     * .loadExtendedStatistics), which posts them to every page at once.
     */
    public void loadStatistics() {
    }
}
