/*
 * Callbacks the presenter uses to render statistics, number lists, game type, messages and tabs;
 * showError is declared again from CouponView.
 */
package teldeRia;

import app.jalvedor.contract.CouponView;

import java.util.ArrayList;
import java.util.List;

public interface TeldeRiaView extends CouponView {
    @Override
    void showError(String message);

    void showNumbers(ArrayList numbers, boolean refresh);

    void showStatistics(ArrayList oddEvens, ArrayList numbers, long maxOccurrences, long maxDelays, long maxValue);

    void showSelectedNumber(int resId, int type);

    void showTabs(List tabs);

    void showGameType(String gameType, ArrayList gameSystems);
}
