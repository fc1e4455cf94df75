/*
 * View contract that receives a column together with its game id and rules, and can also report
 * errors.
 */
package app.jalvedor.contract;

import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;

public interface CouponView extends ErrorView {
    void addColumn(Column column, String gameId, GameRules gameRules);
}
