/*
 * Maps each coupon in CouponStore to its game id and pushes the list to the view; nothing is
 * cached between calls.
 */
package jalvedor;

import app.base.BasePresenter;
import app.jalvedor.CouponStore;

import gr.dorberen.data.model.local.jalvedor.Coupon;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the bet slip's tabs: the games of the coupons in the slip, in the slip's order.
 */
public class JalveDorPresenter extends BasePresenter<JalveDorContract> {
    private final CouponStore jalveDor;

    public JalveDorPresenter(CouponStore jalveDor) {
        this.jalveDor = jalveDor;
    }

    public void loadTabs() {
        List<String> gameIds = new ArrayList<>();
        for (Object coupon : jalveDor.getCoupons()) {
            // Ids are not deduplicated: two coupons of one game give that id twice, in store
            // order.
            gameIds.add(((Coupon) coupon).getGameId());
        }
        view.populateTabs(gameIds);
    }
}
