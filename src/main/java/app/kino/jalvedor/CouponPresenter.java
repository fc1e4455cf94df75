/*
 * Works on the stored coupon that loadGame fetches for one game, together with that game's rules
 * and UI data, and sends amounts, draws and errors to a PriraTraView. New columns are handed to
 * the view rather than added to the coupon here, while clearing and removal change the coupon's
 * column list directly. saveCoupon stores the coupon through the repository only when its total is
 * positive.
 */
package app.kino.jalvedor;

import app.base.BasePresenter;

import app.jalvedor.JalvedorFactory;
import app.jalvedor.BetCalculator;
import app.jalvedor.CouponStore;
import app.jalvedor.CouponUtils;
import app.jalvedor.GameDataManager;
import app.jalvedor.QrCodeHelper;

import timber.log.Timber;

import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.local.jalvedor.Coupon;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.repository.CouponRepository;

/**
 * Edits the jalvedor coupon for one game. loadGame must run first, because most methods dereference
 * coupon and gameRules directly.
 */
public class CouponPresenter extends BasePresenter {
    private Coupon coupon;

    private GameUI gameUI;
    private GameRules gameRules;

    private String gameId;

    private GameDataManager gameDataSource;
    private CouponStore jalvedorStore;
    private CouponRepository couponRepository;

    public CouponPresenter(GameDataManager gameDataSource, CouponStore jalvedorStore, CouponRepository couponRepository) {
        this.gameDataSource = gameDataSource;
        this.jalvedorStore = jalvedorStore;
        this.couponRepository = couponRepository;
    }

    public void generateColumn(boolean isQuick) {
        // The third argument is 6 for a quick column and 2 otherwise. fillSelections receives the
        // same isQuick flag, and the column starts at the game's minimum allowed amount.
        Column column = JalvedorFactory.createColumn(
                gameId, coupon.getCouponId(),
                isQuick ? 6 : 2,
                JalvedorFactory.fillSelections("NO_COLUMN", null, gameId, gameRules, isQuick),
                false,
                false,
                gameRules.getMinAllowedAmount()
        );

        if ("1100".equalsIgnoreCase(gameId)) {
            JalvedorFactory.randomizeKinoBonus(column);
        }

        // For game 2100, super-3 type 0 is enabled before the row-limit check.
        if (column != null) {
            if ("2100".equalsIgnoreCase(gameId)) {
                column.enableSuper3Type(0);
            }

            addColumnIfRoom(column);
        }
    }

    /**
     * When the coupon is already at maxRows, the column is dropped without any message;
     * canAddColumn is the variant that shows MAX_COLUMNS.
     */
    private void addColumnIfRoom(Column column) {
        if (coupon.getColumns().size() < gameRules.getMaxRows()) {
            ((PriraTraView) view).addColumn(column, gameRules);

        }
    }

    public void updateCouponView() {
        ((PriraTraView) view).showAmount(BetCalculator.getCouponTotal(coupon));
    }

    public boolean canAddColumn() {
        if (coupon.getColumns().size() < gameRules.getMaxRows()) {
            return true;
        } else {
            ((PriraTraView) view).showError("MAX_COLUMNS");
            return false;
        }
    }

    /**
     * Afterwards draws are 1 and proto is false. The total is refreshed here only when draws were
     * already 1; otherwise this method sends nothing to the view.
     */
    public void clearColumns() {
        coupon.getColumns().clear();
        if (coupon.getConsecutiveDraws() == 1) {
            updateCouponView();
        } else {
            coupon.setConsecutiveDraws(1);
        }
        coupon.setProto(false);
    }

    public void clearPriraTra() {

        // Without a PriraTra there is nothing to reset; otherwise its column selections, column
        // amount, odds/evens choice and odds/evens amount are all cleared.
        if (coupon.getPriraTra() != null) {
            coupon.getPriraTra().clearColumnSelections();
            coupon.getPriraTra().setColumnAmount(0);
            coupon.getPriraTra().setOddsEvensSelection("");
            coupon.getPriraTra().setOddsEvensAmount(0);
        }
    }

    public boolean removeColumn(int position) {
        // With 3 columns, positions 0 to 2 remove a column and return true, while position 3
        // returns false and changes nothing.
        if (position < coupon.getColumns().size()) {
            coupon.getColumns().remove(position);
            return true;
        } else {
            return false;
        }
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public GameUI getGameUI() {
        return gameUI;
    }

    public void refreshView() {
        // Unlike most methods here, this tolerates a null coupon. Draw info is always shown; the
        // odds/evens and columns amounts apply only to game 1100 with a PriraTra, each shown when
        // valid and cleared otherwise.
        if (coupon != null) {

            ((PriraTraView) view).showDraws(coupon.getConsecutiveDraws(), coupon.getProto());

            if ("1100".equals(gameId)) {
                if (coupon.getPriraTra() != null) {

                    if (coupon.getPriraTra().validOddsEvensExist()) {
                        ((PriraTraView) view).showOddsEvensAmount(coupon.getPriraTra().getOddsEvensAmount());
                    } else {
                        ((PriraTraView) view).clearOddsEvensAmount();
                    }
                    if (coupon.getPriraTra().validColumnsExist()) {
                        ((PriraTraView) view).showColumnsAmount(coupon.getPriraTra().getTotalColumnsAmount());
                    } else {
                        ((PriraTraView) view).clearColumnsAmount();
                    }
                }
            }
        }
    }

    public void saveCoupon(String comments) {
        // The total is read before the id and QR text are regenerated, and both are set on the
        // coupon even when a zero total skips the insert. The save outcome is only logged, and
        // errors end in an empty handler.
        double couponTotal = BetCalculator.getCouponTotal(coupon);
        coupon.generateCouponId();
        coupon.setQrCode(QrCodeHelper.buildQrText(coupon, comments));
        if (couponTotal > 0) {
            disposables.add(couponRepository.insertCoupon(
                    CouponUtils.createJalveDor("saved", coupon, "", couponTotal),
                    CouponUtils.toColumnItems(coupon),
                    CouponUtils.toNumberItems(coupon))
                    .doOnComplete(CouponPresenter::onSaveComplete)
                    .doOnError(CouponPresenter::onSaveError)
                    .doAfterTerminate(CouponPresenter::onSaveTerminated).subscribe(() -> { }, error -> { }));
        }
    }

    private static void onSaveComplete() {
        Timber.tag("coupon save").d("complete");
    }

    private static void onSaveError(Throwable error) {
        Timber.tag("coupon save").e(error);
    }

    private static void onSaveTerminated() {
        Timber.tag("coupon save").d("terminate");
    }


    public void loadGame(String gameId) {
        this.gameId = gameId;
        // findCoupon may return null, and among these methods only refreshView checks for that.
        this.coupon = jalvedorStore.findCoupon(gameId);
        this.gameRules = gameDataSource.findGameRules(gameId);
        this.gameUI = gameDataSource.findGame(gameId);
    }

    public void showAllowedDraws() {
        ((PriraTraView) view).showAllowedDraws(gameRules.getAllowedMultipleDraws());
    }

    public void setConsecutiveDraws(int draws) {
        this.coupon.setConsecutiveDraws(draws);
    }

    public void setProto(boolean proto) {
        // Proto can change only for games 5104 and 5103, but the amount is recalculated and shown
        // for every game.
        if ("5104".equalsIgnoreCase(gameId) || "5103".equalsIgnoreCase(gameId)) {
            this.coupon.setProto(proto);
        }
        ((PriraTraView) view).showAmount(BetCalculator.getCouponTotal(coupon));
    }
}
