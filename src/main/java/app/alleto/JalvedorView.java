/*
 * View contract for one game's screen, adding message dialogs and number display to coupon and
 * error callbacks.
 */
package app.alleto;

import app.jalvedor.contract.CouponView;

import java.util.List;

public interface JalvedorView extends CouponView {

    void showMessage(int textRes, int dialogType);

    void showNumbers(List<Integer> numbers);

    @Override
    void showError(String errorMessage);
}
