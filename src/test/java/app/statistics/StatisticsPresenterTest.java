/*
 * Checks that the statistics presenter, fed by a StatisticsRepository whose Retrofit API points at
 * a StandInServer, gives its view numbers and bonus numbers tagged by type, the largest occurrence
 * count over both, and a date range, and that its comparators order a mixed list. The constructor
 * builds this chain once per test instance and attaches a Recorder, which keeps whatever
 * showNumbers and showDateRange last received. Each test calls loadStatistics and then reads those
 * fields. The teardown resets the RxJava plugins and stops the server.
 */
package app.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.di.RetrofitClientProvider;
import app.di.StatisticsApiProvider;
import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;
import gr.dorberen.data.model.remote.response.statistics.StatisticNumber;
import gr.dorberen.data.repository.Backend;
import gr.dorberen.data.repository.StatisticsRepository;
import gr.dorberen.stub.StandInServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The statistics screen's presenter over the stand-in server's draws of one game. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsPresenterTest {

    private final StandInServer server;
    private final StatisticsPresenter presenter;
    private final Recorder view = new Recorder();

    public StatisticsPresenterTest() throws Exception {
        server = Backend.startServer();
        Backend backend = new Backend(server.url());
        // Sends RxJava's IO work to the trampoline, so the request runs on the test thread and the
        // Recorder can be read as soon as loadStatistics returns; without it the assertions could
        // see null lists.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        presenter = new StatisticsPresenter(null, null, new StatisticsRepository(StatisticsApiProvider.provideStatisticsApi(backend.module,
                RetrofitClientProvider.provideRetrofitClient(backend.module, backend.gson, backend.client))),
                (ConnectivityManager) backend.app.getSystemService(Context.CONNECTIVITY_SERVICE));
        presenter.attachView(view);
    }

    @After
    public void stop() {
        // Removes the trampoline handler so it does not carry into later tests run in the same
        // JVM.
        RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    public void numbersAndBonusNumbersComeTaggedWithTheirMaximaAndDates() {
        presenter.loadStatistics("5104", false);

        // Starts at 0, so two empty lists would expect a reported maximum of 0.
        long maxOccurrences = 0;
        // Main numbers must carry type -1 and bonus numbers type 1. The running maximum covers
        // both lists: occurrences of at most 12 among the numbers and at most 15 among the bonus
        // numbers must give a reported 15.
        for (Object o : view.numbers) {
            assertEquals(-1, ((StatisticNumber) o).getTypeNumber());
            maxOccurrences = Math.max(maxOccurrences, ((StatisticNumber) o).getOccurrences());
        }
        for (Object o : view.bonusNumbers) {
            assertEquals(1, ((StatisticNumber) o).getTypeNumber());
            maxOccurrences = Math.max(maxOccurrences, ((StatisticNumber) o).getOccurrences());
        }
        assertEquals(maxOccurrences, view.maxOccurrences);
        // dateFrom must be positive and not after dateTo, so a range of one day with equal ends
        // still passes.
        assertTrue(view.dateFrom > 0 && view.dateFrom <= view.dateTo);
    }

    @Test
    public void theComparatorsPutMainNumbersFirstAndSortByTheChosenField() {
        presenter.loadStatistics("5104", false);
        // Bonus numbers go in first, so the sort has to move the main numbers ahead of them.
        List<Object> all = new ArrayList<>(view.bonusNumbers);
        all.addAll(view.numbers);

        // field 1 (occurrences), ordering 1: main numbers first, each group most frequent first
        Collections.sort(all, presenter.numberComparator(1, 1));
        // After the sort, the first numbers.size() entries should be the main numbers, so the
        // bonus group starts at that index. The order check skips the step across that boundary,
        // where occurrences may rise again.
        int bonusStart = view.numbers.size();
        for (int i = 1; i < all.size(); i++) {
            StatisticNumber a = (StatisticNumber) all.get(i - 1), b = (StatisticNumber) all.get(i);
            if (i != bonusStart) assertTrue(a.getOccurrences() >= b.getOccurrences());
        }
        // A type 1 entry right at the boundary shows that the main group did not run past it.
        assertEquals(1, ((StatisticNumber) all.get(bonusStart)).getTypeNumber());

        Collections.sort(all, presenter.defaultComparator());
        // Only the first two entries are checked: the default order must put a strictly smaller
        // number first.
        assertTrue(((StatisticNumber) all.get(0)).getNumber() < ((StatisticNumber) all.get(1)).getNumber());
    }

    /**
     * Keeps the raw lists and values handed to the view. Messages, errors and added columns are
     * ignored, and maxDelays and isSpecial are dropped.
     */
    private static class Recorder implements StatisticsView {
        List numbers;
        List bonusNumbers;
        long maxOccurrences;
        long dateFrom;
        long dateTo;

        @Override
        public void showNumbers(List numberItems, List specialNumberItems, long maxOccurrences, long maxDelays, boolean isSpecial) {
            numbers = numberItems;
            bonusNumbers = specialNumberItems;
            this.maxOccurrences = maxOccurrences;
        }

        @Override public void showMessage(int resId, int duration) { }
        @Override public void showDateRange(long dateFrom, long dateTo) { this.dateFrom = dateFrom; this.dateTo = dateTo; }
        @Override public void addColumn(Column column, String gameId, GameRules gameRules) { }
        @Override public void showError(String errorMessage) { }
    }
}
