/*
 * Callback for a coupon item being ticked or unticked in a list.
 */
package app.jalvedor.favorites;

import app.jalvedor.model.AlleTo;

public interface CouponSelectionListener {
    void onCouponChecked(int i, AlleTo couponItem, boolean flag);
}
