/*
 * Display side that CouponPresenter drives. Totals and errors come through the inherited
 * AmountView and ErrorView, while these methods show draws, allowed draws, new columns and the
 * odds/evens and column amounts.
 */
package app.kino.jalvedor;

import app.jalvedor.contract.AmountView;
import app.jalvedor.contract.ErrorView;

import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;

import java.util.List;

public interface PriraTraView extends AmountView, ErrorView {
    void clearColumnsAmount();

    void showColumnsAmount(float columnsAmount);

    void showOddsEvensAmount(float amount);

    void clearOddsEvensAmount();

    void addColumn(Column column, GameRules gameRules);

    void showAllowedDraws(List allowedDraws);

    void showDraws(int consecutiveDraws, boolean proto);
}
