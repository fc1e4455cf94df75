/*
 * Checks the results pager's presenter, which looks up one draw among the DrawsRepository's data
 * and shows it. The repository, built over a KinoDrawsManager, is connected to the StandInServer
 * through backend.inject. Each test first fetches draws with a blocking getData, then asks the
 * presenter for one draw id and lets the main looper settle. The view is a method reference that
 * collects every draw shown.
 */
package gameresults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.jalvedor.AppPreferences;
import app.jalvedor.GameDataManager;
import gr.dorberen.data.model.remote.response.draws.DrawResponse;
import gr.dorberen.data.repository.Backend;
import gr.dorberen.data.repository.DrawsRepository;
import gr.dorberen.stub.StandInServer;
import kino.KinoDrawsManager;

/** A page of the game lobby's results pager shows the stored draw its arguments name. */
@RunWith(RobolectricTestRunner.class)
public class ResultsPresenterTest {

    private final StandInServer server;
    private final ResultsPresenter presenter;
    private final DrawsRepository draws;
    private final List<DrawResponse> shown = new ArrayList<>();

    public ResultsPresenterTest() throws Exception {
        server = Backend.startServer();
        Backend backend = new Backend(server.url());
        draws = backend.inject(new DrawsRepository(new KinoDrawsManager()));
        AppPreferences preferences = new AppPreferences(backend.app.getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE));
        presenter = new ResultsPresenter(preferences, new GameDataManager(new ArrayList<>(), new ArrayList<>(), null, null, preferences), draws);
        // shown::add serves as the whole view, so each draw the presenter shows is appended to the
        // list.
        presenter.attachView(shown::add);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Idles and sleeps until something is shown or 100 rounds of 20 ms, about two seconds, have
     * passed. The test that expects nothing therefore always waits the full time.
     */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 100 && shown.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void thePageShowsTheDrawItNamesFromTheStoredDraws() throws Exception {
        // blockingLast waits for getData's last emission, so the fetch is finished before the
        // presenter looks for the draw.
        draws.getData(true, "5103", "11").blockingLast();

        presenter.loadDraw("5103", "2010");
        settle();

        assertEquals(1, shown.size());
        assertEquals("2010", shown.get(0).getDrawId());
    }

    @Test
    public void aDrawNotStoredShowsNothing() throws Exception {
        draws.getData(true, "5103", "11").blockingLast();

        // "2000" is not among the fetched draws, so nothing may reach the view.
        presenter.loadDraw("5103", "2000");
        settle();

        assertTrue(shown.isEmpty());
    }
}
