/*
 * Keeps the coupons of a jalvedor session in the list given to the constructor, reading and
 * changing that list in place, with one coupon per game id intended. findCoupon never returns
 * null: on a miss it gives a new Coupon that is not in the list. So the adding methods check
 * hasCoupon, add a coupon, then look it up again before attaching columns. Game 1100 holds the
 * PriraTra side bets that the kino helpers reach.
 */
package app.jalvedor;

import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.local.jalvedor.Coupon;
import gr.dorberen.data.model.local.jalvedor.PriraTra;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@SuppressWarnings({"rawtypes"})
public class CouponStore {

    private List coupons;

    public CouponStore(List coupons) {
        this.coupons = coupons;
    }

    public void addCoupon(Coupon coupon) {
        if (coupon != null) {
            // replace a coupon of the same game, or add it when there is none
            Coupon cachedCoupon = Observable.fromIterable((List<Coupon>) coupons)
                .filter(item -> isSameGame(coupon, item))
                .map(item -> replaceCoupon(coupon, item))
                .blockingFirst(null);

            if (cachedCoupon == null) {
                coupons.add(coupon);
            }
        }
    }

    public void setPriraTra(PriraTra priraTra) {

        // Reusing this instance matters: when no kino coupon is stored, this new coupon is the one
        // added, so the PriraTra lands on the stored coupon.
        Coupon kinoCoupon = findCoupon("1100");

        if (!hasCoupon("1100")) {
            kinoCoupon = new Coupon("1100");
            addCoupon(kinoCoupon);
        }

        kinoCoupon.setPriraTra(priraTra);
    }

    public void clear() {
        coupons.clear();
    }

    public void clearKinoColumns() {
        // With no kino coupon stored, findCoupon hands back a detached one, so the call changes
        // nothing in the list.
        Coupon kinoCoupon = findCoupon("1100");

        if (kinoCoupon != null && kinoCoupon.getPriraTra() != null) {
            kinoCoupon.getPriraTra().setColumnAmount(0);
            kinoCoupon.getPriraTra().clearColumnSelections();
        }
    }

    public void clearKinoOddsEvens() {
        Coupon kinoCoupon = findCoupon("1100");

        if (kinoCoupon != null && kinoCoupon.getPriraTra() != null) {
            kinoCoupon.getPriraTra().setOddsEvensAmount(0);
            kinoCoupon.getPriraTra().setOddsEvensSelection("");
        }
    }

    public List getCoupons() {
        return coupons;
    }

    public PriraTra getPriraTra() {
        Coupon kinoCoupon = findCoupon("1100");

        if (kinoCoupon == null) {
            return null;
        }

        return kinoCoupon.getPriraTra();
    }

    public boolean hasCoupon(String gameId) {
        for (Coupon jalvedorCoupon : (List<Coupon>) coupons) {
            if (gameId.equalsIgnoreCase(jalvedorCoupon.getGameId())) {
                return true;
            }
        }

        return false;
    }

    public Coupon findCoupon(String gameId) {
        for (Coupon jalvedorCoupon : (List<Coupon>) coupons) {
            if (jalvedorCoupon != null && gameId.equalsIgnoreCase(jalvedorCoupon.getGameId())) {
                return jalvedorCoupon;
            }
        }

        return new Coupon(gameId);
    }

    public void addColumn(String gameId, Column column) {

        if (column != null) {
            column.sortNumbers(GameIds.isSpecialGame(gameId));

            Coupon currCoupon = findCoupon(gameId);

            // When the game is missing, the coupon from the first lookup is detached, so it is
            // fetched again after adding to take the stored coupon's id.
            if (!hasCoupon(gameId)) {
                addCoupon(new Coupon(gameId));
                currCoupon = findCoupon(gameId);
            }

            column.setCouponId(currCoupon.getCouponId());
            currCoupon.addColumn(column);
        }
    }

    // Finds the column by id, ignoring case. When it is missing, builds a new column with three as
    // the maximum selection and no numbers, using the coupon id from the store argument, and
    // returns it without adding it to any coupon.
    public Column findOrCreateColumn(String gameId, String columnId, CouponStore store, GameRules rules) {
        Coupon currCoupon = findCoupon(gameId);

        if (currCoupon != null) {
            for (Column column : currCoupon.getColumns()) {
                if (columnId.equalsIgnoreCase(column.getColumnId())) {
                    return column;
                }
            }
        }

        int maxSelection = 3;
        List numbers = new ArrayList<>();
        String couponId = store.findCoupon(gameId).getCouponId();

        Column newColumn = JalvedorFactory.createColumn(gameId, couponId, maxSelection, numbers, false, false, rules.getMinAllowedAmount());

        return newColumn;
    }

    private static boolean isSameGame(Coupon cachedJalvedorCoupon, Coupon jalvedorCoupon) {
        return cachedJalvedorCoupon.getGameId().equalsIgnoreCase(jalvedorCoupon.getGameId());
    }

    private Coupon replaceCoupon(Coupon couponReplacement, Coupon cachedCoupon) {
        int i = coupons.indexOf(cachedCoupon);
        return (Coupon) coupons.set(i, couponReplacement);
    }

    // Gives every column the coupon id and a fresh random column id, which is copied to each of
    // its numbers. The columns are then appended straight to the coupon's column list, without the
    // sorting that addColumn does.
    public void addColumns(String gameId, List columns) {
        Coupon currCoupon = findCoupon(gameId);

        if (!hasCoupon(gameId)) {
            addCoupon(new Coupon(gameId));
            currCoupon = findCoupon(gameId);
        }

        for (Column column : (List<Column>) columns) {
            // create new id for each column in list
            column.setCouponId(currCoupon.getCouponId());
            column.setColumnId(UUID.randomUUID().toString());
            // also set the new column id on each of its numbers
            for (gr.dorberen.data.model.local.jalvedor.Number number : column.getNumbers()) {
                number.setColumnId(column.getColumnId());
            }
        }

        currCoupon.getColumns().addAll(columns);
    }
}
