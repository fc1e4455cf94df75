/*
 * showColumn gets a column's numbers together with its game type, system list, bonus and C2W flags
 * and a multiplier, while showMultipliers gets the choices and the selected one.
 */
package jalvedor.view;

import app.jalvedor.contract.CouponView;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends CouponView with the column editor's range, column contents and multiplier displays.
 */
public interface ColumnView extends CouponView {
    void showSelectionRange(List numbers, List maxNumbers);
    void showColumn(List columnNumbers, String columnGameType, ArrayList columnGameSystem, boolean columnKinoBonus, boolean columnKinoC2W, int selectionMultipliers);
    void showMultipliers(List selectionMultipliers, int selectedMultiplier);
}
