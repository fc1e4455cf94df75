/*
 * Holds the game id, the game's rules and the column being edited, and pushes numbers, cost and
 * errors to the view. The gameRules that loadGame fills are read by loadColumn, showLimits and
 * notifyChanged. Picks go straight into the working column, and submit adds that column to the
 * store only when its error message is NO_ERROR.
 */
package app.lottoselections;

import app.base.BasePresenter;
import app.jalvedor.CouponStore;
import app.jalvedor.GameDataManager;
import app.jalvedor.JalveDorSelections;
import app.jalvedor.JalvedorFactory;

import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;

import java.util.ArrayList;

/**
 * Edits a copy of one Lotto column; the bet slip changes only when the column is submitted.
 * loadGame runs first, then loadColumn, as LottoSelectionsActivity.handleIntent calls them.
 */
public class LottoSelectionsPresenter extends BasePresenter<LottoSelectionsView> {
    private final GameDataManager gameSource;
    private final CouponStore jalveDor;
    private String gameId;
    private GameRules gameRules;
    private Column column;

    public LottoSelectionsPresenter(GameDataManager gameSource, CouponStore jalveDor) {
        this.gameSource = gameSource;
        this.jalveDor = jalveDor;
    }

    public void loadGame(String gameId) {
        this.gameId = gameId;
        gameRules = gameSource.findGameRules(gameId);
    }

    /**
     * "NO_COLUMN" starts an empty column under the game's coupon; any other id edits a copy of
     * that column of the bet slip.
     */
    public void loadColumn(String columnId) {
        if ("NO_COLUMN".equalsIgnoreCase(columnId)) {
            // The fixed arguments are passed as they stand, and the column's amount starts at the
            // rules' minimum allowed amount.
            column = JalvedorFactory.createColumn(gameId, jalveDor.findCoupon(gameId).getCouponId(), 3, new ArrayList<>(), false, false, gameRules.getMinAllowedAmount());
        } else {
            // copy() keeps edits off the stored column until submit adds the edited copy.
            column = jalveDor.findOrCreateColumn(gameId, columnId, jalveDor, gameRules).copy();
        }
    }

    public GameUI getGameUI() {
        return gameSource.findGame(gameId);
    }

    /** The numbers the game draws from, 1 to its highest number. */
    public void showLimits() {
        // Only the "default" property's highest number sets the range.
        view.setAvailableNumbers(JalveDorSelections.createNumbers(gameRules.getGameProperty("default").getHighestNumber()));
    }

    public void loadAvailableNumbers() {
        view.onSelectionsLoaded(column.getNumbersToString());
    }

    public void notifyChanged() {
        view.showCost(column, gameId, gameRules);
    }

    /** Picks the number, or drops it when the column already has it. */
    public void updateNumber(int index, String number, boolean special) {
        column.addNumber(index, number, special);
        // The view then recomputes and shows the cost from the changed column.
        notifyChanged();
    }

    public void clearSelection() {
        // Clears the column's own number list in place, then shows an empty selection.
        column.getNumbers().clear();
        view.onSelectionsLoaded(new ArrayList<>());
    }

    /**
     * Stores the column in the bet slip when it is complete ("NO_ERROR"); otherwise shows why not.
     */
    public boolean submit() {
        // The comparison ignores case, and any other message, null included, goes to the view as
        // the error.
        if ("NO_ERROR".equalsIgnoreCase(column.getErrorMessage())) {
            jalveDor.addColumn(gameId, column);
            return true;
        }
        view.showError(column.getErrorMessage());
        return false;
    }

    /** The screen closes only with a complete column, which is then in the bet slip. */
    public boolean canClose() {
        return submit();
    }
}
