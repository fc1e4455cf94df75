/*
 * Presenter for a three-position column with extra type flags and a multiplier, following the same
 * call order as ColumnPresenter. setGameId loads the rules and the "matrix" property. loadColumn
 * then picks or builds the column, and every later call reads those fields. Type changes redraw
 * through showColumn, while multiplier and index changes send the whole column to the view through
 * notifyColumnChanged. submitColumn prepares the types before it validates and stores the column.
 */
package app.super3;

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

public class SuperThreePresenter extends BasePresenter {
    private Column column;
    private GameDataManager gameSource;
    private CouponStore jalveDor;
    private String gameId;
    private GameRules gameRules;
    private GameProperty matrixProperty;
    private boolean columnLoaded;

    public SuperThreePresenter(GameDataManager gameSource, CouponStore jalveDor) {
        this.gameSource = gameSource;
        this.jalveDor = jalveDor;
        columnLoaded = false;
    }

    private void showColumn() {
        // Groups the flat numbers into per-position lists, passing 3, the same value
        // showHighestNumber uses.
        List positionNumbers = JalveDorSelections.fromNumbers(column.getNumbers(), 3);
        ((SuperThreeView)view).showColumnWithExtras(positionNumbers, column.getExtraTypes(), column.getMultiplier());
    }

    public void applyNumbers() {
        column.setNumbers(JalvedorFactory.fillSelections(column.getColumnId(), null, gameId, gameRules, false));
        // After a fill, the type flags are reset and type 0 is enabled, so the redraw below reads
        // the flags set here.
        column.initiateSuper3Type();
        column.enableSuper3Type(0);
        showColumn();
    }

    public void notifyColumnChanged() {
        ((SuperThreeView)view).addColumn(column, gameId, gameRules);
    }

    public void clearColumn() {
        // Unlike applyNumbers, this does not enable type 0 again; the multiplier goes back to 1
        // before the redraw.
        column.getNumbers().clear();
        column.initiateSuper3Type();
        column.setMultiplier(1);
        showColumn();
    }

    public void showHighestNumber() {
        ((SuperThreeView)view).showNumbers((List) JalveDorSelections.createPositionedNumbers(matrixProperty.getHighestNumber(), 3));
    }

    public GameUI getGame() {
        return gameSource.findGame(gameId);
    }

    public boolean submitColumn() {
        // Runs before the check so the error message is read from the column after this setup
        // step.
        column.setupSuper3Types();
        if ("NO_ERROR".equalsIgnoreCase(column.getErrorMessage())) {
            jalveDor.addColumn(gameId, column);
            return true;
        } else {
            ((SuperThreeView)view).showError(column.getErrorMessage());
        }
        return false;
    }

    public void toggleSuper3Type(int typeId) {
        // Types 0 and 1 may be combined with each other; types 2 and 3 exclude all others.
        switch (typeId) {
            case 0:
            case 1:
                column.deselectSuper3Type(3);
                column.deselectSuper3Type(2);
                break;
            case 2:
                column.deselectSuper3Type(3);
                column.deselectSuper3Type(0);
                column.deselectSuper3Type(1);
                break;
            case 3:
                column.deselectSuper3Type(2);
                column.deselectSuper3Type(0);
                column.deselectSuper3Type(1);
                break;
        }
        // Runs for every id, including those outside 0 to 3.
        column.selectSuper3Type(typeId);
        showColumn();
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
            // tied to the game's current coupon, which must exist.
            column = JalvedorFactory.createColumn(gameId, jalveDor.findCoupon(gameId).getCouponId(), 3, new ArrayList<>(), false, false, gameRules.getMinAllowedAmount());
        }
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
        gameRules = gameSource.findGameRules(gameId);
        matrixProperty = gameRules.getGameProperty("matrix");
    }

    public void refreshLimits() {
        ((SuperThreeView) view).showLimits(gameRules.getSelectionMultiplier(), column.getMultiplier());
    }

    public void refreshIfLoaded() {
        // Only a column loaded from an id is redrawn here; a new column waits for applyNumbers or
        // another edit.
        if (columnLoaded) {
            showColumn();
        }
    }

    public void setMultiplier(int count) {
        column.setMultiplier(count);
        notifyColumnChanged();
    }

    public void addIndexNumber(int number, String columnCode) {
        column.addIndexNumber(number, columnCode);
        notifyColumnChanged();
    }
}
