/*
 * Presenter for editing one column of selections. setGameId must run first because it loads the
 * game's rules and "matrix" property. loadColumn runs next and picks an existing column or builds
 * a new one, and every later call reads those fields. Some edits redraw the view through
 * refreshView, while others hand the whole column to the view through notifyColumnChanged.
 * submitColumn passes the column to the coupon store only when its error message is NO_ERROR.
 */
package app.column;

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
import java.util.List;

public class ColumnPresenter extends BasePresenter {
    private Column column;
    private GameDataManager gameSource;
    private CouponStore jalveDor;
    private String gameId;
    private GameRules gameRules;
    private GameProperty matrixProperty;
    /**
     * True only when loadColumn was given a real id, so refreshIfLoaded skips redrawing a freshly
     * built column.
     */
    private boolean columnLoaded;

    public ColumnPresenter(GameDataManager gameSource, CouponStore jalveDor) {
        this.gameSource = gameSource;
        this.jalveDor = jalveDor;
        columnLoaded = false;
    }

    private void refreshView() {
        // Converts the flat number list into the nested per-position lists the view takes, passing
        // 7, the same value showHighestNumber uses.
        List positionNumbers = JalveDorSelections.fromNumbers(column.getNumbers(), 7);

        ((ColumnView) view).showColumn(positionNumbers, column.getSequentialNumbers());
    }

    public void applyNumbers() {
        // Replaces the current numbers with a set generated by the factory, and the redraw
        // afterwards shows it.
        column.setNumbers(JalvedorFactory.fillSelections(column.getColumnId(), null, gameId, gameRules, false));
        refreshView();
    }

    public void notifyColumnChanged() {
        ((ColumnView) view).addColumn(column, gameId, gameRules);
    }

    public void clearColumn() {
        // Empties the column's own list in place and resets the sequential count to 1 before
        // redrawing.
        column.getNumbers().clear();
        column.setSequentialNumbers(1);
        refreshView();
    }

    public void clearIndex(int index) {
        // Changes the column without notifying or redrawing the view, unlike addIndexNumber.
        column.clearIndexColumn(index);
    }

    public void showHighestNumber() {
        ((ColumnView) view).showNumbers((List) JalveDorSelections.createPositionedNumbers(matrixProperty.getHighestNumber(), 7));
    }

    public GameUI getGame() {
        return gameSource.findGame(gameId);
    }

    public boolean submitColumn() {
        // Calling equalsIgnoreCase on the literal makes the check case-insensitive and counts a
        // null message as an error, which then goes to showError.
        if ("NO_ERROR".equalsIgnoreCase(column.getErrorMessage())) {
            jalveDor.addColumn(gameId, column);
            return true;
        } else {
            ((ColumnView) view).showError(column.getErrorMessage());
        }

        return false;
    }

    public void loadColumn(String id) {
        if (!"NO_COLUMN".equalsIgnoreCase(id)) {
            columnLoaded = true;
            // Edits work on the copy() result, and submitColumn passes that object to addColumn.
            column = jalveDor.findOrCreateColumn(gameId, id, jalveDor, gameRules).copy();
        }
        else {
            columnLoaded = false;
            // With no id, a new column gets an empty number list and the rules' minimum amount,
            // tied to the game's current coupon, so findCoupon must return a coupon for gameId.
            column = JalvedorFactory.createColumn(gameId, jalveDor.findCoupon(gameId).getCouponId(), 3, new ArrayList<>(), false, false, gameRules.getMinAllowedAmount());
        }
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
        gameRules = gameSource.findGameRules(gameId);
        // showHighestNumber reads the highest number from this property.
        matrixProperty = gameRules.getGameProperty("matrix");
    }

    public void refreshLimits() {
        ((ColumnView) view).showLimits(gameRules.getSelectionMultiplier(), column.getSequentialNumbers());
    }

    public void refreshIfLoaded() {
        if (columnLoaded) {
            refreshView();
        }
    }

    public void setSequentialNumbers(int count) {
        column.setSequentialNumbers(count);
        notifyColumnChanged();
    }

    public void addIndexNumber(int number, String columnCode) {
        column.addIndexNumber(number, columnCode);
        notifyColumnChanged();
    }
}
