/*
 * Builds a one-column coupon from a list of picked numbers, shows it on the screen and stores it
 * as a favorite. It also forwards draw results to the screen. loadGame must run first, because it
 * sets the game code and looks up the rules that buildCoupon reads; with rules unset, the first
 * factory call fails on a null reference. Saving goes through the coupon repository
 * asynchronously, and its outcome is only logged.
 */
package app.favorites;

import timber.log.Timber;

import app.base.BasePresenter;

import app.jalvedor.FormatUtils;
import app.jalvedor.BetCalculator;
import app.jalvedor.CouponUtils;
import app.jalvedor.GameDataManager;
import app.jalvedor.JalvedorFactory;

import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.local.jalvedor.Coupon;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.model.remote.response.draws.DrawResponse;
import gr.dorberen.data.repository.CouponRepository;

import java.util.ArrayList;
import java.util.List;

public class FavoriteCouponPresenter extends BasePresenter {

    private CouponRepository couponRepository;
    private GameDataManager gameSource;
    private GameUI game;
    private GameRules rules;
    private String gameCode;

    public FavoriteCouponPresenter(GameDataManager gameSource,
                                   CouponRepository couponRepository) {
        this.gameSource = gameSource;
        this.couponRepository = couponRepository;
    }

    private static void onSaveComplete() {
        Timber.tag("favorite coupon save").i("complete");
    }

    private static void onSaveError(Throwable e) {
        Timber.tag("favorite coupon save").e(e);
    }

    private static void onSaveTerminate() {
        Timber.tag("favorite coupon save").i("terminate");
    }

    public void buildCoupon(List numbers, String jalvedorName) {
        Coupon coupon;
        Column column;
        Double couponTotal;
        String gameCode = this.gameCode;

        coupon = new Coupon(gameCode);
        // The column starts empty, with column number 1 and the rules' minimum allowed amount. A
        // null result skips everything below, so nothing is shown or saved.
        column = JalvedorFactory.createColumn(gameCode, coupon.getCouponId(), 1, new ArrayList<>(),
                false, false, rules.getMinAllowedAmount());
        if (column != null) {
            column.setNumbers(JalvedorFactory.createNumbers(gameCode, column.getColumnId(), numbers));

            // Only game code 2100 gets the Super3 type set up and enabled at index 0. This happens
            // before the column is shown and priced.
            if ("2100".equalsIgnoreCase(gameCode)) {
                column.initiateSuper3Type();
                column.enableSuper3Type(0);
            }

            coupon.addColumn(column);
            ((CouponView) view).showColumn(column, gameCode, rules);

            // The total is taken after the column is added so that the column counts. A zero or
            // negative total still leaves the column on screen but skips saving.
            couponTotal = BetCalculator.getCouponTotal(coupon);

            if (couponTotal > 0) {
                saveFavorite(coupon, jalvedorName, couponTotal);
            }
        }
    }

    private void saveFavorite(Coupon coupon, String jalvedorName, Double couponTotal) {
        // The coupon header tagged "favorite" and the column and number rows derived from the same
        // coupon go in one repository call. Both subscribe handlers are empty, so completion and
        // errors are only logged by the side-effect hooks and never reach the caller. The
        // subscription is kept in the base presenter's disposables.
        disposables.add(couponRepository
                .insertCoupon(
                        CouponUtils.createJalveDor("favorite", coupon, jalvedorName, couponTotal),
                        CouponUtils.toColumnItems(coupon),
                        CouponUtils.toNumberItems(coupon))
                .doOnComplete(() -> onSaveComplete())
                .doOnError(throwable -> onSaveError(throwable))
                .doAfterTerminate(() -> onSaveTerminate())
                .subscribe(() -> { }, throwable -> { }));
    }

    /**
     * Returns null until loadGame has run.
     */
    public GameUI getGame() {
        return game;
    }

    public void showDraw(DrawResponse drawResponse) {
        // A null response still calls the view, with three empty strings. Otherwise the draw time
        // is formatted as day/month/year followed by 24-hour hours and minutes.
        if (drawResponse != null) {
            ((CouponView) view).showDrawResult(
                    drawResponse.getDrawId(),
                    FormatUtils.formatDate("dd/MM/yyyy, HH:mm", drawResponse.getDrawTime()),
                    drawResponse.getStringWinningNumbers());
        } else {
            ((CouponView) view).showDrawResult("", "", "");
        }
    }

    public void loadGame(String gameCode) {
        // The code is stored first because both lookups and later buildCoupon calls depend on it.
        this.gameCode = gameCode;
        game = gameSource.findGame(this.gameCode);
        rules = gameSource.findGameRules(this.gameCode);
    }
}
