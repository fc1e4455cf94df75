package kinodraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import gr.dorberen.data.model.remote.response.draws.DrawResponse;
import gr.dorberen.data.model.remote.response.draws.PrizeCategory;
import gr.dorberen.data.repository.Backend;
import gr.dorberen.data.repository.DrawsRepository;
import gr.dorberen.stub.StandInServer;
import kino.KinoDrawsManager;

/** One past kino draw, picked from the kino draws the draws list loaded from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class KinoDrawPresenterTest {

    private final StandInServer server;
    private final KinoDrawPresenter presenter;
    private final List<String> shown = new ArrayList<>();

    public KinoDrawPresenterTest() throws Exception {
        server = Backend.startServer();
        KinoDrawsManager draws = new KinoDrawsManager();
        new Backend(server.url()).inject(new DrawsRepository(draws))
                .getDrawsByDrawDate("1100", "2024-03-01").blockingLast();
        presenter = new KinoDrawPresenter(null, draws);
        presenter.attach(new KinoDrawView() {
            @Override
            public void showResults(List winningNumbers, DrawResponse draw) {
                shown.add("numbers " + winningNumbers.size());
            }

            @Override
            public void showKino(List winnersCount) {
                shown.add("kino " + winnersCount.size());
            }

            @Override
            public void showBonus(List winnersCount) {
                shown.add("bonus " + winnersCount.size());
            }

            @Override
            public void showOddEven(List winnersCount, String value) {
                shown.add("parity " + value);
            }

            @Override
            public void showColumns(List winnersCount, int value) {
                shown.add("column " + value);
            }

            @Override
            public void shareResult(String gameId, String drawId, String prize) {
                shown.add("share " + gameId + " " + drawId);
            }

            @Override
            public void showDrawInfo(String title, Long desc, Long price) {
                shown.add("draw " + title);
            }

            @Override
            public void close() {
                shown.add("closed");
            }
        });
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aLoadedDrawShowsItsNumbersAndEachTabItsPrizeTable() {
        presenter.loadDraw("900000");
        presenter.loadOddEven();
        presenter.loadColumns();
        presenter.share();

        assertEquals(List.of("draw 900000", "numbers 20", "kino 1", "parity odd", "column 10", "share 1100 900000"), shown);
        List<PrizeCategory> rows = presenter.buildPrizeItems(new ArrayList<>(), new String[]{"a", "b"}, "Column");
        assertEquals(2, rows.size());
        assertEquals("Column", rows.get(1).getGameType());
    }

    @Test
    public void aDrawThatWasNotLoadedClosesTheScreen() {
        presenter.loadDraw("1");

        assertTrue(shown.contains("closed"));
        assertEquals(1, shown.size());
    }
}
