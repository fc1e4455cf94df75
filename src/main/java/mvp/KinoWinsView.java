/*
 * The screen contract of the kino winners presenter. showWinners receives the prize amounts, the
 * winners as text and as numbers, the date, the category count and the winning positions, in the
 * order the presenter passes them.
 */
package mvp;

import app.base.BaseView;

import java.util.List;

public interface KinoWinsView extends BaseView {

    void showWinners(double bonusPrize, double firstPrize, String firstGender, String secondGender,
                     double secondPrize, String thirdGender, int thirdCount, String fourthGender,
                     String superPlus1, int superPlus1Numbers);

    void showStatistics(List items);

    void showMessage(String tag);

    void showError(int message, int tag);
}
