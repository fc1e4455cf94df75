/*
 * Connects a coupon screen to storage: loadCoupons subscribes to the repository's filtered coupon
 * stream and passes each emitted list to the attached CouponView, removeCoupon runs a repository
 * deletion and logs the outcome, and saveCoupon prepares a coupon's columns before handing it to
 * the CouponStore callback. Both subscriptions are added to the inherited disposables collection.
 */
package coupon;

import app.base.BasePresenter;
import app.jalvedor.CouponStore;
import app.jalvedor.GameDataManager;

import app.jalvedor.model.AlleTo;

import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.local.jalvedor.Coupon;
import gr.dorberen.data.network.StateWrapper;
import gr.dorberen.data.repository.CouponRepository;

import java.util.List;

import timber.log.Timber;

public class CouponPresenter extends BasePresenter {

    private GameDataManager store;
    private CouponRepository repository;
    private CouponStore callback;

    public CouponPresenter(GameDataManager store, CouponStore callback, CouponRepository couponRepository) {
        this.store = store;
        repository = couponRepository;
        this.callback = callback;
    }

    /**
     * Runs for each emission of the filter stream; view must hold a CouponView or the cast throws
     * ClassCastException, and the data goes on as a raw List without checks.
     */
    private void onCouponsLoaded(StateWrapper stateWrapper){
        ((CouponView)view).showCoupons((List) stateWrapper.getData());
    }

    public void loadCoupons(String game, String channel, long gameCycleId){
        // Each call adds another subscription to disposables, so earlier subscriptions stay active
        // and can still deliver lists to the view.
        disposables.add(repository.getCouponsFilter(game, channel, gameCycleId).doOnNext(this::onCouponsLoaded).subscribe());
    }

    public GameDataManager getStore() {
        return store;
    }

    private static void logDeletionSuccess() {
        Timber.tag("delete coupon").d("success");
    }

    public void removeCoupon(AlleTo jalveDor) {
        // Successful completion is logged; an error is logged as a failure.
        disposables.add(repository.removeCoupon(jalveDor).doOnComplete(CouponPresenter::logDeletionSuccess)
                .subscribe(() -> {}, throwable -> Timber.tag("delete coupon").d("failure: " + throwable.getMessage())));
    }

    /**
     * Only coupons whose game id equals "2100", ignoring case, get setupExtrasTypesSuper3 applied
     * to each column; the callback receives the coupon in every case, null included.
     */
    public void saveCoupon(Coupon coupon) {
        if (coupon != null) {
            for (Column column: coupon.getColumns()) {
                if ("2100".equalsIgnoreCase(coupon.getGameId())) {
                    column.setupExtrasTypesSuper3();
                }
            }
        }
        callback.addCoupon(coupon);
    }
}
