/*
 * Presenter for one odds/evens choice plus an amount, kept in a PriraTra object. readIntent must
 * run first, because every other method except getGame and onCancel reads sideBets. Each edit
 * updates the amount display. confirm stores the object in the coupon store only when it reports a
 * valid choice, and otherwise tells the view whether the selection itself is valid.
 */
package app.priratra;

import app.base.BasePresenter;
import app.jalvedor.CouponStore;
import app.jalvedor.FormatUtils;
import app.jalvedor.GameDataManager;
import app.jalvedor.KinoSelections;

import android.content.Intent;

import gr.dorberen.data.model.local.jalvedor.PriraTra;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;

public class PriraTraPresenter extends BasePresenter {
    private GameDataManager gameSource;
    private CouponStore jalveDor;
    private PriraTra sideBets;

    public PriraTraPresenter(GameDataManager gameSource, CouponStore jalveDor) {
        this.gameSource = gameSource;
        this.jalveDor = jalveDor;
    }

    private void refreshAmount() {
        // A blank selection displays 0 even when an amount is set: amount 5 with no selection
        // shows 0.
        float amount = FormatUtils.isBlank(sideBets.getOddsEvensSelection()) ? 0 : sideBets.getOddsEvensAmount();

        ((PriraTraView) view).setAmountDisplay(amount);
    }

    public void onCancel() {
        // Calls clear on the shared coupon store and leaves sideBets as it is.
        jalveDor.clear();
    }

    public GameUI getGame() {
        // Looks up a fixed game id instead of one passed in.
        return gameSource.findGame("1100");
    }

    public void submitSelection() {
        refreshAmount();

        ((PriraTraView) view).setSelection(KinoSelections.selectionIndex(sideBets.getOddsEvensSelection()), KinoSelections.drawCountToIndex((int) sideBets.getOddsEvensAmount()));
    }

    public void readIntent(Intent intent) {
        sideBets = intent.getParcelableExtra("EXTRA_KINO_SIDE_BETS");

        // A missing extra falls back to a new PriraTra, so later calls never dereference null.
        if (sideBets == null) {
            sideBets = new PriraTra();
        }
    }

    public void selectOddsEvens(String oddsEvens) {
        sideBets.setOddsEvensSelection(oddsEvens);
        refreshAmount();
    }

    public void setOddsEvensAmount(int amount) {
        sideBets.setOddsEvensAmount(amount);
        refreshAmount();
    }

    public void confirm() {
        if (sideBets.validOddsEvensExist()) {
            jalveDor.setPriraTra(sideBets);
            ((PriraTraView)view).showSuccess();
        }
        else {
            ((PriraTraView)view).setSelectionValid(sideBets.validOddsEvensSelection());
        }
    }

}
