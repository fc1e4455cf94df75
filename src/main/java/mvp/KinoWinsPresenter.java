/*
 * Loads the kino statistics through the repository and turns the winner list into the values of
 * one winners screen. Each call to loadStatistics adds a new subscription. On success, the list
 * goes to showWinners, which combines it with the top winner set beforehand through setWinnerInfo.
 * On error, the throwable's message is shown only while a network is connected; offline, the
 * connectivity check shows its own generic message. setWinnerInfo must run before the result
 * arrives for the top row to carry its amount and date.
 */
package mvp;

import android.net.ConnectivityManager;

import app.base.BasePresenter;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.statistics.kino.TeldeRiaResponse;
import gr.dorberen.data.model.remote.response.statistics.kino.WinnerInfoItem;
import gr.dorberen.data.network.StateWrapper;
import gr.dorberen.data.repository.StatisticsRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the kino winners screen: loads the kino statistics and hands the winners of the
 * latest draw to the view, one prize category after another, beside the top winner that the kino
 * statistics screen passed on.
 */
public class KinoWinsPresenter extends BasePresenter<KinoWinsView> {

    private final StatisticsRepository statisticsRepository;
    private final ConnectivityManager connectivityManager;
    /**
     * Null until setWinnerInfo is called. While null, the top prize is 0 and the date empty.
     */
    private WinnerInfoItem winnerInfo;

    public KinoWinsPresenter(StatisticsRepository statisticsRepository, ConnectivityManager connectivityManager) {
        this.statisticsRepository = statisticsRepository;
        this.connectivityManager = connectivityManager;
    }

    /**
     * The top winner shown first; null shows no such row.
     */
    public void setWinnerInfo(WinnerInfoItem winnerInfo) {
        this.winnerInfo = winnerInfo;
    }

    public void loadStatistics() {
        disposables.add(statisticsRepository.fetchTeldeRia()
                .doOnNext(this::onStatistics).subscribe());
    }

    private void onStatistics(StateWrapper<TeldeRiaResponse> wrapper) {
        // Every emitted state reaches this method, but only SUCCESS and ERROR act; other states
        // are ignored.
        switch (wrapper.getStatus()) {
            case SUCCESS:
                // A missing level anywhere in the response gives an empty list, so the screen
                // still receives zeros.
                List<WinnerInfoItem> categories = wrapper.getData() != null && wrapper.getData().getWinnersInfo() != null
                        && wrapper.getData().getWinnersInfo().getWinnerInfo() != null
                        ? wrapper.getData().getWinnersInfo().getWinnerInfo() : new ArrayList<>();
                showWinners(categories);
                break;
            case ERROR:
                // Offline, isNetworkAvailable shows its own message instead.
                if (isNetworkAvailable()) {
                    view.showMessage(wrapper.getThrowable().getMessage());
                }
                break;
        }
    }

    /**
     * Rows: the top winner's amount, the first category's prize with its winners and the top
     * winner's date, the second category's prize and winners, then how many categories had
     * winners, from the first to the last of them (numbered from 1).
     */
    private void showWinners(List<WinnerInfoItem> categories) {
        double topPrize = winnerInfo != null ? amount(winnerInfo) : 0;
        WinnerInfoItem first = categories.size() > 0 ? categories.get(0) : null;
        WinnerInfoItem second = categories.size() > 1 ? categories.get(1) : null;
        StringBuilder won = new StringBuilder();
        // Builds a string of the 1-based positions of categories that had winners. For example,
        // winners 0, 5 and 2 give "23", and its length, 2, is passed as well.
        for (int i = 0; i < categories.size(); i++) {
            if (winners(categories.get(i)) > 0) {
                won.append(i + 1);
            }
        }
        // The argument order follows KinoWinsView.showWinners. The second category's winners go in
        // both as text and as a number, and the category count goes in as text.
        view.showWinners(topPrize,
                first != null ? amount(first) : 0,
                String.valueOf(first != null ? winners(first) : 0),
                winnerInfo != null && winnerInfo.getDate() != null ? winnerInfo.getDate() : "",
                second != null ? amount(second) : 0,
                String.valueOf(second != null ? winners(second) : 0),
                second != null ? winners(second) : 0,
                String.valueOf(categories.size()),
                won.toString(),
                won.length());
    }

    /**
     * A null amount, like a null winner count in winners(), is taken as 0.
     */
    private static double amount(WinnerInfoItem item) {
        return item.getAmn() != null ? item.getAmn() : 0;
    }

    private static int winners(WinnerInfoItem item) {
        return item.getWinners() != null ? item.getWinners() : 0;
    }

    /**
     * Returning false also shows the no-connection message.
     */
    public boolean isNetworkAvailable() {
        // No active network, or one that is not connected, counts as offline.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        view.showError(R.string.genericNoInternet, 4);
        return false;
    }
}
