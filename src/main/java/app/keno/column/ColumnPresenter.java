/*
 * Holds the one column being edited for a game and drives a ColumnView from it. setGameId must run
 * first, since it loads the rules and the default game property that the other methods read
 * without null checks. loadColumn then either builds an empty column or takes a copy of a stored
 * one. Edits change that column and pass it to the view. validateColumn saves it only when its
 * error message is NO_ERROR. The view from BasePresenter must implement ColumnView, or the casts
 * throw ClassCastException.
 */
package app.keno.column;

import app.base.BasePresenter;
import app.jalvedor.JalveDorSelections;
import app.jalvedor.JalvedorFactory;
import app.jalvedor.CouponStore;
import app.jalvedor.GameDataManager;

import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.remote.response.dashboard.games.GameProperty;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;

import java.util.ArrayList;

public class ColumnPresenter extends BasePresenter {

  private String gameId;
  private Column column;
  private GameRules rules;
  private GameProperty gameProperty;
  /**
   * Supplies the coupon and stored columns, and receives the column when validateColumn succeeds.
   */
  private CouponStore columnRepository;
  private GameDataManager gameRepository;
  /**
   * True only when loadColumn took a stored column; refreshIfNeeded redraws only in that case.
   */
  private boolean hasStoredColumn = false;

  public ColumnPresenter(GameDataManager gameRepository, CouponStore columnRepository) {

    this.gameRepository = gameRepository;
    this.columnRepository = columnRepository;

    hasStoredColumn = false;
  }

  /**
   * Set game id
   *
   * @param gameId -> game id
   */
  public void setGameId(String gameId) {

    this.gameId = gameId;

    this.rules = gameRepository.findGameRules(gameId);
    this.gameProperty = this.rules.getGameProperty("default");
  }

  /**
   * Load game column
   */
  public void loadColumn(String columnId) {

    // The sentinel is compared ignoring case, so "no_column" also starts a new column.
    if ("NO_COLUMN".equalsIgnoreCase(columnId)) {

      hasStoredColumn = false;

      // A new column gets this game's current coupon id, an empty number list and the rules'
      // minimum allowed amount; the other arguments are fixed values.
      column = JalvedorFactory.createColumn(gameId,
              columnRepository.findCoupon(gameId).getCouponId(),
              3,
              new ArrayList<>(),
              false,
              false,
              rules.getMinAllowedAmount());

    } else {

      hasStoredColumn = true;

      // Edits are made on the result of copy(); validateColumn is the step here that passes the
      // column back to the repository.
      column = columnRepository.findOrCreateColumn(gameId, columnId, columnRepository, rules).copy();
    }
  }

  /**
   * Refresh the view when a stored column was loaded
   */
  public void refreshIfNeeded() {
    // A new column starts with an empty number list, so only a stored column needs a redraw here.
    if (hasStoredColumn) {

      refreshView();
    }
  }

  /**
   * Fill the column with generated numbers
   */
  public void generateNumbers() {

    // Replaces the whole number list with one that the factory fills for this column id and the
    // game rules.
    column.setNumbers(JalvedorFactory.fillSelections(column.getColumnId(), null, gameId, rules, false));

    refreshView();
  }

  /**
   * Show highest number value
   */
  public void showHighestNumber() {

    ((ColumnView)view).showHighlightedNumbers(JalveDorSelections.createNumbers(gameProperty.getHighestNumber()));
  }

  /**
   * Set column multiplier quantity
   *
   * @param multiplier -> multiplier quantity
   */
  public void setMultiplier(int multiplier) {

    column.setMultiplier(multiplier);

    // Changes to the multiplier and to numbers go through confirmColumn, which passes the whole
    // column to the view rather than redrawing through refreshView.
    confirmColumn();
  }

  /**
   * Pass the column to the view
   */
  public void confirmColumn() {

    ((ColumnView)view).addColumn(column, gameId, rules);
  }

  /**
   * Clear column data
   */
  public void clearColumn() {

    // Resets to no numbers and a multiplier of 1, then redraws.
    column.getNumbers().clear();
    column.setMultiplier(1);

    refreshView();
  }


  /**
   * Get {@link GameUI} entity
   */
  public GameUI getGameUI() {

    return gameRepository.findGame(gameId);
  }


  /**
   * Show available number multiplier values
   */
  public void showMultiplier() {

    ((ColumnView)view).showColumnSummary(rules.getSelectionMultiplier(), column.getMultiplier());
  }

  /**
   * Add a number selection to column
   *
   * @param index -> number index
   * @param number -> number selection
   */
  public void addNumber(int index, String number) {

    column.addNumber(index, number, false);

    confirmColumn();
  }

  /**
   * Redraws the view from the column's numbers as text and its multiplier.
   */
  private void refreshView() {

    ((ColumnView) view).showColumn(column.getNumbersToString(), column.getMultiplier());
  }

  public boolean validateColumn() {
    // Example: an error message of "no_error" also counts as valid, because the check ignores
    // case; any other text is shown as an error and the column is not stored.
    if ("NO_ERROR".equalsIgnoreCase(column.getErrorMessage())) {
      columnRepository.addColumn(gameId, column);
      return true;
    } else {
      ((ColumnView) view).showError(column.getErrorMessage());
      return false;
    }
  }
}
