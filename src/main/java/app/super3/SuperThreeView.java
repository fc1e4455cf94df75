/*
 * View contract for three-position columns: candidate numbers, limits with the multiplier, and the
 * column with its extra flags.
 */
package app.super3;

import app.jalvedor.contract.CouponView;

import android.util.SparseArray;

import java.util.List;

public interface SuperThreeView extends CouponView {
    void showNumbers(List<Number> selectedNumbers);

    void showLimits(List<Integer> positionCounts, int multiplier);

    void showColumnWithExtras(List<List<Number>> numberIndexGroups, SparseArray<Boolean> extraSelections, int extraSelection);
}
