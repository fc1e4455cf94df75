/*
 * Screen contract for showing a built coupon column with its game rules, and one draw's result.
 */
package app.favorites;

import app.base.BaseView;

import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;

public interface CouponView extends BaseView {

    void showColumn(Column column, String gameCode, GameRules rules);

    void showDrawResult(String drawId, String date, String winningNumbers);
}
