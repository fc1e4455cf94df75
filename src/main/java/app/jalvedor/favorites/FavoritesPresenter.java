/*
 * Selection arrives through the listener that getSelectionListener returns, so the view's tick
 * callbacks land in onCouponChecked. setGameId must run before saveFavoriteColumns, because the
 * save reads gameId and, when a coupon already exists, gameRules. loadFavorites and removeFavorite
 * work against the coupon repository asynchronously and keep their subscriptions in disposables.
 */
package app.jalvedor.favorites;

import app.base.BasePresenter;

import app.jalvedor.CouponStore;
import app.jalvedor.GameDataManager;
import app.jalvedor.model.AlleTo;

import timber.log.Timber;

import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.local.jalvedor.Coupon;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.network.StateWrapper;
import gr.dorberen.data.repository.CouponRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tracks which favorite coupons the user has ticked and appends their columns to the jalvedor
 * coupon for the current game.
 */
public class FavoritesPresenter extends BasePresenter implements CouponSelectionListener {
    /**
     * Keyed by coupon id, so ticking the same coupon twice keeps one entry. As a HashMap its
     * iteration order, and so the order of saved columns, does not follow the order of ticking.
     */
    private Map favoriteCoupons;
    private GameUI gameUI;
    private String gameId;
    private GameRules gameRules;
    private GameDataManager gameDataSource;
    private CouponRepository couponRepository;
    private CouponStore jalvedorStore;

    public FavoritesPresenter(GameDataManager gameDataSource, CouponRepository couponRepository, CouponStore jalvedorStore) {
        this.gameDataSource = gameDataSource;
        this.couponRepository = couponRepository;
        this.jalvedorStore = jalvedorStore;
        this.favoriteCoupons = new HashMap<>();
    }

    private void onCouponsLoaded(StateWrapper coupons) {
        ((FavoritesView) view).showFavorites((List) coupons.getData());
    }

    private static void onFavoriteDeleted() {
        Timber.tag("delete favorite coupon").d("success");
    }

    public GameUI getGameUI() {
        return gameUI;
    }

    /**
     * Queries the repository with the given game id, the "favorite" filter and -1L, and passes
     * each emitted result's data to the view as the favorites list.
     */
    public void loadFavorites(String gameId) {
        disposables.add(
                couponRepository.getCouponsFilter(gameId, "favorite", -1L)
                        .doOnNext(this::onCouponsLoaded)
                        .subscribe());
    }

    public CouponSelectionListener getSelectionListener() {
        return this;
    }

    @Override
    public void onCouponChecked(int position, AlleTo couponItem, boolean wasChecked) {
        Coupon coupon = couponItem.getCoupon();
        if (coupon != null) {
            if (wasChecked) {
                favoriteCoupons.put(coupon.getCouponId(), coupon);
            } else {
                favoriteCoupons.remove(coupon.getCouponId());
            }
        }
    }

    /**
     * Drops the coupon from the selection first, so a later save no longer includes it, then
     * deletes it in the repository. Success is logged, and a failure reaches an empty error
     * handler without being shown.
     */
    public void removeFavorite(AlleTo couponItem) {
        if (couponItem != null) {
            Coupon coupon = couponItem.getCoupon();
            if (coupon != null) {
                favoriteCoupons.remove(coupon.getCouponId());
            }

            disposables.add(couponRepository.removeCoupon(couponItem)
                    .doOnComplete(FavoritesPresenter::onFavoriteDeleted)
                    .subscribe(() -> { }, throwable -> { })
            );
        }
    }

    // returns true if success
    public boolean saveFavoriteColumns() {
        List<Column> columns = new ArrayList<>();
        // Each column of each ticked coupon goes through copy() before it is collected, and for
        // game 2100 the copy also gets setupExtrasTypesSuper3.
        for (Coupon coupon : (Collection<Coupon>) favoriteCoupons.values()) {
            if (coupon != null) {
                for (Column column : coupon.getColumns()) {
                    Column favColumn = column.copy();
                    if ("2100".equalsIgnoreCase(gameId)) {
                        favColumn.setupExtrasTypesSuper3();
                    }
                    columns.add(favColumn);
                }
            }
        }

        // Adds when the game has no stored coupon yet, or when existing plus new columns stay
        // within maxRows. With 8 stored, 3 selected and a limit of 10, 11 > 10 shows MAX_COLUMNS
        // and nothing is added; an empty selection shows SELECT_FAVORITE instead.
        if (columns.size() > 0) {
            if ((jalvedorStore.findCoupon(gameId) != null &&
                    jalvedorStore.findCoupon(gameId).getColumns().size() + columns.size() <= gameRules.getMaxRows()) ||
                    jalvedorStore.findCoupon(gameId) == null
            ) {
                jalvedorStore.addColumns(gameId, columns);
                return true;
            } else {
                ((FavoritesView) view).showWarning("MAX_COLUMNS");
            }
        } else {
            ((FavoritesView) view).showWarning("SELECT_FAVORITE");
        }

        return false;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
        this.gameUI = gameDataSource.findGame(this.gameId);
        this.gameRules = gameDataSource.findGameRules(this.gameId);
    }
}
