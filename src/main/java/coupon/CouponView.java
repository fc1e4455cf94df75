/*
 * Contract the coupon presenter calls to display the coupons it loaded.
 */
package coupon;

import app.base.BaseView;

import java.util.List;

public interface CouponView extends BaseView {

    void showCoupons(List couponList);

}
