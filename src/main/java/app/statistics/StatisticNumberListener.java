/*
 * Callback for a selected or clicked statistic number, passing the item together with its list
 * position.
 */
package app.statistics;

import gr.dorberen.data.model.remote.response.statistics.StatisticNumber;

public interface StatisticNumberListener {
    void onNumberSelected(StatisticNumber number, int adapterPosition);
    void onNumberClicked(StatisticNumber number, int adapterPosition);
}
