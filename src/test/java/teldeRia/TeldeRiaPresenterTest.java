/*
 * Tests TeldeRiaPresenter against the kino draws of a StandInServer. The shared presenter gets
 * only a StatisticsRepository and a ConnectivityManager, and serves the two statistics tests. The
 * third test builds its own presenter with a GameDataManager and a slip. Work on Schedulers.io()
 * runs on the calling thread, so each load has reached the Recorder when it returns. find() picks
 * a number out of what showNumbers delivered.
 */
package teldeRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.di.RetrofitClientProvider;
import app.di.StatisticsApiProvider;
import app.jalvedor.AppPreferences;
import app.jalvedor.CouponStore;
import app.jalvedor.GameDataManager;
import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;
import gr.dorberen.data.model.remote.response.statistics.StatisticNumber;
import gr.dorberen.data.repository.Backend;
import gr.dorberen.data.repository.DashboardRepository;
import gr.dorberen.data.repository.GameRulesRepository;
import gr.dorberen.data.repository.StatisticsRepository;
import gr.dorberen.stub.StandInServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The kino statistics screen's presenter over the stand-in server's kino draws, and its placing of
 * a column with side bets on the bet slip.
 */
@RunWith(RobolectricTestRunner.class)
public class TeldeRiaPresenterTest {

    private final StandInServer server;
    /**
     * Kept as a field because the side-bet test injects repositories through it and opens the
     * app's preferences.
     */
    private final Backend backend;
    private final TeldeRiaPresenter presenter;
    private final Recorder view = new Recorder();

    public TeldeRiaPresenterTest() throws Exception {
        server = Backend.startServer();
        backend = new Backend(server.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        StatisticsRepository statistics = new StatisticsRepository(StatisticsApiProvider.provideStatisticsApi(backend.module,
                RetrofitClientProvider.provideRetrofitClient(backend.module, backend.gson, backend.client)));
        // The first two arguments are null. The statistics tests call only loadStatistics,
        // loadExtendedStatistics and getFirstWinner on this presenter.
        presenter = new TeldeRiaPresenter(null, null, statistics,
                (ConnectivityManager) backend.app.getSystemService(Context.CONNECTIVITY_SERVICE));
        presenter.attachView(view);
    }

    @After
    public void stop() {
        RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    public void numbersCarryRepeatsAndDelaysOfTheKinoDraws() {
        presenter.loadStatistics(false);

        // the newest kino result (900039 in draws.json) holds 1; 3 last came out six draws before, 12 times in all
        StatisticNumber one = find(view.numbers, 1);
        assertEquals(-1, one.getTypeNumber());
        // getDelays gives an Integer, so the expected value is boxed and assertEquals compares the
        // two by equals.
        assertEquals(Integer.valueOf(0), one.getDelays());
        assertTrue(one.getOccurrences() > 0);
        assertEquals(Integer.valueOf(6), find(view.numbers, 3).getDelays());
        assertEquals(Integer.valueOf(12), find(view.numbers, 3).getOccurrences());
        assertTrue(view.numbers.size() > 20);
        // The first winner is set as part of loadStatistics, since nothing else is called on this
        // presenter before it.
        assertTrue(presenter.getFirstWinner() != null);
        assertNull(view.error);
    }

    @Test
    public void extendedStatisticsGiveColumnsAndParitiesWithTheirMaxima() {
        presenter.loadExtendedStatistics(false);

        // A running maximum over the columns. For occurrences of 5, 9 and 7 it ends at 9, and with
        // a maxDelays of 4 the maxValue then has to be 9 as well.
        long maxRepeats = 0;
        for (Object o : view.columns) {
            StatisticNumber column = (StatisticNumber) o;
            // Every entry of the columns list carries type 2.
            assertEquals(2, column.getTypeNumber());
            maxRepeats = Math.max(maxRepeats, column.getOccurrences());
        }
        assertEquals(maxRepeats, view.maxOccurrences);
        assertEquals(Math.max(view.maxOccurrences, view.maxDelays), view.maxValue);
        // previous draws from the ninth on, each with its parity
        assertTrue(!view.oddEvens.isEmpty());
        for (Object o : view.oddEvens) {
            // Each parity is one of three values.
            assertTrue(List.of("odd", "even", "draw").contains(((StatisticNumber) o).getParity()));
        }
    }

    @Test
    public void aRefusedSecondColumnsSideBetLeavesNoOddEvenOnTheSlip() {
        CouponStore slip = new CouponStore(new ArrayList<>());
        TeldeRiaPresenter kino = new TeldeRiaPresenter(new GameDataManager(new ArrayList<>(), new ArrayList<>(),
                backend.inject(new DashboardRepository()), backend.inject(new GameRulesRepository()),
                new AppPreferences(backend.app.getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE))), slip, null, null);
        kino.attachView(view);
        // Game 1100 is loaded before any bet is built.
        kino.loadGame("1100");
        kino.createJalvedor("1100");
        kino.createSideBets();
        kino.toggleColumn("1");
        // The first column, with side bets, is accepted onto the slip.
        assertTrue(kino.placeBet());

        kino.createJalvedor("1100");
        kino.createSideBets();
        // The second attempt repeats the same create calls. It differs only in taking column 2 and
        // picking odd at index 0.
        kino.toggleColumn("2");
        kino.selectOddEven("odd", 0);

        assertFalse(kino.placeBet());
        assertEquals("MAX_SIDEBETS_COLUMNS", view.error);
        // The refused bet leaves no valid odd or even selection in the slip's getPriraTra().
        assertFalse(slip.getPriraTra().validOddsEvensExist());
    }

    /**
     * A linear search. When the number is missing it throws an AssertionError naming it, so the
     * failure does not surface later as a NullPointerException.
     */
    private static StatisticNumber find(List numbers, int n) {
        for (Object o : numbers) {
            if (((StatisticNumber) o).getNumber() == n) return (StatisticNumber) o;
        }
        throw new AssertionError("no number " + n);
    }

    private static class Recorder implements TeldeRiaView {
        /**
         * Raw ArrayList, as in the TeldeRiaView signatures it implements.
         */
        ArrayList numbers;
        ArrayList columns;
        ArrayList oddEvens;
        long maxOccurrences;
        long maxDelays;
        long maxValue;
        String error;

        @Override public void showError(String message) { error = message; }
        @Override public void showNumbers(ArrayList numbers, boolean refresh) { this.numbers = numbers; }
        @Override public void showStatistics(ArrayList oddEvens, ArrayList numbers, long maxOccurrences, long maxDelays, long maxValue) {
            this.oddEvens = oddEvens;
            // The second list given to showStatistics holds the columns.
            this.columns = numbers;
            this.maxOccurrences = maxOccurrences;
            this.maxDelays = maxDelays;
            this.maxValue = maxValue;
        }
        @Override public void showSelectedNumber(int resId, int type) { }
        @Override public void showTabs(List tabs) { }
        @Override public void showGameType(String gameType, ArrayList gameSystems) { }
        @Override public void addColumn(Column column, String gameId, GameRules gameRules) { }
    }
}
