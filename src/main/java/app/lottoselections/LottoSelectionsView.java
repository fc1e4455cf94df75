/*
 * Callbacks that the Lotto selections presenter drives; showError comes from ErrorView.
 */
package app.lottoselections;

import app.jalvedor.contract.ErrorView;

import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;

import java.util.List;

/**
 * The Lotto number screen as its presenter drives it.
 */
public interface LottoSelectionsView extends ErrorView {
    /** Every number the game can draw, as selection items. */
    void setAvailableNumbers(List numbers);

    /** The numbers already picked on the column, as strings. */
    void onSelectionsLoaded(List numbers);

    /**
     * Called after each number change with the edited column, its game id and the game's rules.
     */
    void showCost(Column column, String gameId, GameRules gameRules);
}
