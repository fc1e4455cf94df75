/*
 * The screen contract that the kino draw presenter drives. It covers the header, the drawn
 * numbers, one prize list per tab with a side-bet value where the tab has one, sharing the result,
 * and closing when the draw is missing.
 */
package kinodraw;

import gr.dorberen.data.model.remote.response.draws.DrawResponse;

import java.util.List;

/**
 * View contract of one past kino draw: its numbers, its header and one prize table a tab.
 */
public interface KinoDrawView {

    void showResults(List winningNumbers, DrawResponse draw);

    void showKino(List winnersCount);

    void showBonus(List winnersCount);

    void showOddEven(List winnersCount, String value);

    void showColumns(List winnersCount, int value);

    void shareResult(String gameId, String drawId, String prize);

    void showDrawInfo(String title, Long desc, Long price);

    void close();
}
