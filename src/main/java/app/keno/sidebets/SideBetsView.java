/*
 * Callbacks through which the side-bets screen shows its columns, column validity, running total
 * and submitted state.
 */
package app.keno.sidebets;

import app.base.BaseView;

import java.util.ArrayList;

public interface SideBetsView extends BaseView {
  void showColumns(ArrayList columnNumbers, int columnAmountIndex);
  void showColumnsValid(boolean isMinimum);
  void showTotal(float total);
  void showSubmitted();
}
