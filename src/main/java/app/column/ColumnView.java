/*
 * Contract for a column screen: its presenter pushes the selected numbers, the multiplier choices
 * with the current one, and the column's groups of numbers.
 */
package app.column;

import app.jalvedor.contract.CouponView;

import java.util.List;

public interface ColumnView extends CouponView {
    void showNumbers(List<Number> selectedNumbers);

    void showLimits(List<Integer> multipliers, int multiplier);

    /**
     * ColumnPresenter passes its sequential-number count as extraSelection.
     */
    void showColumn(List<List<Number>> numberIndexGroups, int extraSelection);
}
