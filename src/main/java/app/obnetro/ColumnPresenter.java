/*
 * Edits one column of numbers for a game and pushes each change to a ColumnListener view. loadGame
 * must run first, because it fills the game rules and the default and special properties that
 * selectColumn, quickPick and showHighestNumbers read. selectColumn then sets the working column,
 * taken either from the coupon store or newly created. The number-changing methods update that
 * column and refresh the view, and submitColumn stores it only when its error message is the
 * "NO_ERROR" marker.
 */
package app.obnetro;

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

    private Column column;

    private String gameId;

    private GameRules gameRules;

    private GameProperty defaultProperty;

    private GameProperty specialProperty;

    private GameDataManager repository;

    private CouponStore couponManager;

    private boolean columnSelected;


    public ColumnPresenter(GameDataManager repository, CouponStore couponManager) {
        this.repository = repository;
        this.couponManager = couponManager;
        this.columnSelected = false;
    }

    /**
     * false and true pick the default and special number lists, in the order of setNumbers' two
     * parameters.
     */
    private void refreshNumbers() {
        ((ColumnListener) view).setNumbers(column.getNumbersToString(false), column.getNumbersToString(true));
    }

    public void quickPick(boolean special) {

        // Replaces the column's numbers with a set generated from the game rules, passing the
        // special flag through to JalvedorFactory; a column from selectColumn must already exist.
        column.setNumbers(JalvedorFactory.fillSelections(column.getColumnId(), null, gameId, gameRules, special));

        refreshNumbers();
    }

    public void showColumn(){
        ((ColumnListener) view).addColumn(column, gameId, gameRules);
    }

    public void clearNumbers() {
        column.getNumbers().clear();
        refreshNumbers();
    }

    public void showHighestNumbers(){
        ((ColumnListener) view).setHighestNumbers(JalveDorSelections.createNumbers(defaultProperty.getHighestNumber()), JalveDorSelections.createNumbers(specialProperty.getHighestNumber()));
    }

    public GameUI getGameUI(){
        return repository.findGame(gameId);
    }

    /**
     * Returns whether the column was stored; the comparison ignores case, and any other message
     * goes to the view while the store stays unchanged.
     */
    public boolean submitColumn(){
        String error = column.getErrorMessage();

        if("NO_ERROR".equalsIgnoreCase(error)){
            couponManager.addColumn(gameId, column);
            return true;
        }else {
            ((ColumnListener) view).showError(column.getErrorMessage());
            return false;
        }
    }

    public void selectColumn(String columnId){

        // The "NO_COLUMN" marker, in any letter case, starts a new column instead of editing a
        // stored one; columnSelected records which path ran, for refreshIfSelected.
        if(!"NO_COLUMN".equalsIgnoreCase(columnId)){

            columnSelected = true;

            // The presenter works on the object returned by copy(), and submitColumn later hands
            // that object to addColumn.
            column = couponManager.findOrCreateColumn(gameId, columnId, couponManager, gameRules).copy();
        }else {
            columnSelected = false;
            // A coupon must already exist for gameId, since getCouponId is called directly on the
            // lookup result.
            column = JalvedorFactory.createColumn(gameId, couponManager.findCoupon(gameId).getCouponId(), 3, new ArrayList<>(), false,
                    false, gameRules.getMinAllowedAmount());
        }

    }
    public void loadGame(String gameId) {
        this.gameId = gameId;

        gameRules = repository.findGameRules(gameId);

        defaultProperty = gameRules.getGameProperty("default");

        specialProperty = gameRules.getGameProperty("special");
    }

    public void refreshIfSelected(){
        if(columnSelected){
            refreshNumbers();
        }
    }

    /**
     * Unlike quickPick and clearNumbers, this redraws through showColumn and addColumn rather than
     * setNumbers.
     */
    public void addNumber(int number,  String source, boolean special) {

        column.addNumber(number, source, special);

        showColumn();
    }
}
