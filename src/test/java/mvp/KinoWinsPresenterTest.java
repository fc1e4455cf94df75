/*
 * Tests KinoWinsPresenter over a real Retrofit and StatisticsRepository stack pointed at a
 * StandInServer. The constructor starts the server, sends RxJava's io scheduler to trampoline,
 * builds the presenter and attaches a Recorder. stop() resets the RxJava hooks and stops the
 * server. Recorder keeps the arguments of showWinners in parameter order, along with the last
 * message tag, so the tests can compare whole calls.
 */
package mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.di.RetrofitClientProvider;
import app.di.StatisticsApiProvider;
import gr.dorberen.data.model.remote.response.statistics.kino.WinnerInfoItem;
import gr.dorberen.data.repository.Backend;
import gr.dorberen.data.repository.StatisticsRepository;
import gr.dorberen.stub.StandInServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The kino winners screen's presenter over the stand-in server's latest kino draw. */
@RunWith(RobolectricTestRunner.class)
public class KinoWinsPresenterTest {

    private final StandInServer server;
    private final KinoWinsPresenter presenter;
    private final Recorder view = new Recorder();

    public KinoWinsPresenterTest() throws Exception {
        server = Backend.startServer();
        Backend backend = new Backend(server.url());
        // Work scheduled on Schedulers.io() now runs at once on the calling thread. That is what
        // lets the assertions follow loadStatistics directly.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        presenter = new KinoWinsPresenter(new StatisticsRepository(StatisticsApiProvider.provideStatisticsApi(backend.module,
                RetrofitClientProvider.provideRetrofitClient(backend.module, backend.gson, backend.client))),
                (ConnectivityManager) backend.app.getSystemService(Context.CONNECTIVITY_SERVICE));
        presenter.attachView(view);
    }

    @After
    public void stop() {
        // Removes the scheduler handler so it does not carry into other test classes run in the
        // same JVM.
        RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    public void winnersOfTheLatestDrawFollowTheTopWinner() {
        WinnerInfoItem top = new WinnerInfoItem();
        top.setAmn(500.0);
        top.setDate("21:05");
        // The top winner is set before loading. Its 500.0 comes back in the first slot of the
        // recorded list and its "21:05" in the fourth, with the draw's 139.0 and "3" between them.
        presenter.setWinnerInfo(top);

        presenter.loadStatistics();

        // draw 900039: one prize category, 3 winners of 139.0
        assertEquals(List.of(500.0, 139.0, "3", "21:05", 0.0, "0", 0, "1", "1", 1), view.winners);
    }

    @Test
    public void anUnreachableServerShowsItsError() {
        // The server is stopped before loading, so the presenter's request, still aimed at its
        // URL, finds nothing listening.
        server.stop();

        presenter.loadStatistics();

        assertNotNull(view.message);
        // showWinners was never called, so winners keeps its initial null.
        assertEquals(null, view.winners);
    }

    private static class Recorder implements KinoWinsView {
        List<Object> winners;
        String message;

        @Override
        public void showWinners(double bonusPrize, double firstPrize, String firstGender, String secondGender, double secondPrize,
                                String thirdGender, int thirdCount, String fourthGender, String superPlus1, int superPlus1Numbers) {
            // List.of keeps parameter order, and the expected list in the first test mirrors it.
            // It throws on a null element, so every argument passed here must be non-null.
            winners = List.of(bonusPrize, firstPrize, firstGender, secondGender, secondPrize, thirdGender, thirdCount,
                    fourthGender, superPlus1, superPlus1Numbers);
        }

        @Override public void showStatistics(List items) { }
        /**
         * Only this method records anything on failure. showError is ignored, so the error test
         * depends on the presenter calling showMessage.
         */
        @Override public void showMessage(String tag) { message = tag; }
        @Override public void showError(int message, int tag) { }
    }
}
