/*
 * Contract for a Keno column screen: its presenter pushes the picked numbers with their
 * multiplier, a list of summary values, and numbers to highlight.
 */
package app.keno.column;

import app.jalvedor.contract.CouponView;

import gr.dorberen.data.model.local.jalvedor.GameSelectionItem;

import java.util.List;

public interface ColumnView extends CouponView {
  void showColumn(List<String> numbers, int multiplier);
  /**
   * summaryIndex receives the column's current multiplier from ColumnPresenter.showMultiplier.
   */
  void showColumnSummary(List<Integer> summaryMessages, int summaryIndex);
  void showHighlightedNumbers(List<GameSelectionItem> highestNumbers);
}
