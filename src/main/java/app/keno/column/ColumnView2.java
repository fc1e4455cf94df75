package app.keno.column;

import app.jalvedor.contract.CouponView;

import java.util.List;

public interface ColumnView2 extends CouponView {
  void showColumn(List numbers, int multiplier);
  /**
   * summaryIndex receives the column's current multiplier from ColumnPresenter.showMultiplier.
   */
  void showColumnSummary(List summaryMessages, int summaryIndex);
  void showHighlightedNumbers(List highestNumbers);
}
