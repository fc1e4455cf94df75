/*
 * Edits a single Column for one game and pushes each change to an attached ColumnView. loadGame
 * has to run first because it sets gameId and gameRules and reads highestNumber and maxSelections
 * from the "default" game property. loadColumn then builds a fresh column or copies a stored one,
 * and every other method dereferences that column. Edits change only the copy and reach the
 * CouponStore only when submit finds no error message.
 */
package jalvedor.view;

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

    private CouponStore columnStore;
    private GameDataManager gameRepository;
    private GameRules gameRules;
    private String gameId;
    private long highestNumber;
    private long maxSelections;
    private Column column;
    /**
     * True only when loadColumn was given a stored column id; refreshIfHasColumn uses it so a
     * brand-new column is not pushed to the view.
     */
    private boolean hasColumn;

    public ColumnPresenter(GameDataManager repository, CouponStore couponStore) {
        this.gameRepository = repository;
        this.columnStore = couponStore;
        this.hasColumn = false;
    }

    /**
     * Every view call casts, so the attached view must implement ColumnView.
     */
    private void pushToView() {
        ((ColumnView)view).showColumn(column.getNumbersToString(), column.getGameType(), column.getGameSystem(), column.getKinoBonus(), column.getKinoC2W(), column.getMultiplier());
    }

    /**
     * Replaces the selection with numbers from JalvedorFactory.fillSelections and sets the game
     * type to how many were chosen, e.g. 5 numbers gives "5", before the bonus flag is redrawn.
     */
    public void recalculate() {
        column.clearGameSystem();
        column.setNumbers(JalvedorFactory.fillSelections(column.getColumnId(), null, gameId, gameRules, false));
        column.setGameType(String.valueOf(column.getNumbers().size()));
        JalvedorFactory.randomizeKinoBonus(column);
        pushToView();
    }

    /**
     * Hands the whole column plus game id and rules to the view instead of redrawing from
     * presenter state; each setter below ends with this call.
     */
    public void notifyChanged() {
        ((ColumnView)view).addColumn(column, gameId, gameRules);
    }

    /**
     * Resets the column to no numbers, multiplier 1, the "NO_GAME_TYPE" marker, an empty system
     * list and no bonus, then redraws.
     */
    public void clearSelection() {
        column.getNumbers().clear();
        column.setMultiplier(1);
        column.setGameType("NO_GAME_TYPE");
        column.setGameSystem(new ArrayList<String>());
        column.setKinoBonus(false);
        pushToView();
    }

    /**
     * Passes the maximum selection count and the highest number, each turned into a number list by
     * JalveDorSelections, to the view.
     */
    public void showLimits() {
        ((ColumnView)view).showSelectionRange(JalveDorSelections.createNumbers(maxSelections), JalveDorSelections.createNumbers(highestNumber));
    }

    public GameUI getGameUI() {
        return gameRepository.findGame(gameId);
    }

    public long getMaxSelections() {
        return maxSelections;
    }

    /**
     * Stores the column only when its error message equals "NO_ERROR" ignoring case; otherwise the
     * message is shown upper-cased and nothing is stored.
     */
    public boolean submit() {
        if ("NO_ERROR".equalsIgnoreCase(column.getErrorMessage())) {
            columnStore.addColumn(gameId, column);
            return true;
        } else {
            ((ColumnView)view).showError(column.getErrorMessage().toUpperCase());
            return false;
        }
    }

    /**
     * The "NO_COLUMN" marker creates a new column under the game's current coupon id with an empty
     * number list and the rules' minimum allowed amount; any other id finds or creates the stored
     * column and edits a copy, so changes stay local until submit.
     */
    public void loadColumn(String colId) {
        if ("NO_COLUMN".equalsIgnoreCase(colId)) {
            this.hasColumn = false;
            column = JalvedorFactory.createColumn(gameId, columnStore.findCoupon(gameId).getCouponId(), 3, new ArrayList<>(), false, false, gameRules.getMinAllowedAmount());
        } else {
            this.hasColumn = true;
            column = columnStore.findOrCreateColumn(gameId, colId, columnStore, gameRules).copy();
        }
    }

    /**
     * If several properties have type "default", the last one wins; if none does, highestNumber
     * and maxSelections keep their earlier values, 0 on the first load.
     */
    public void loadGame(String id) {
        gameId = id;
        gameRules = gameRepository.findGameRules(id);

        for(GameProperty gameProperties : gameRules.getGameProperties()) {
            if("default".equals(gameProperties.getType())) {
                highestNumber = gameProperties.getHighestNumber();
                maxSelections = gameProperties.getMaxSelections();
            }
        }
    }

    public void updateMultipliers() {
        ((ColumnView)view).showMultipliers(gameRules.getSelectionMultiplier(), column.getMultiplier());
    }

    public void refreshIfHasColumn() {
        if(hasColumn) pushToView();
    }

    public void setGameTypeAndSystem(String gameType, ArrayList gameSystem) {
        column.setGameType(gameType);
        column.setGameSystem(gameSystem);
        notifyChanged();
    }

    public void setKinoBonus(boolean value) {
        column.setKinoBonus(value);
        notifyChanged();
    }

    public void setKinoC2W(boolean value) {
        column.setKinoC2W(value);
        notifyChanged();
    }

    public void setMultiplier(int multiplier) {
        column.setMultiplier(multiplier);
        notifyChanged();
    }

    public void addNumber(int number, String columnGameId) {
        column.addNumber(number, columnGameId, false);
        notifyChanged();
    }
}
