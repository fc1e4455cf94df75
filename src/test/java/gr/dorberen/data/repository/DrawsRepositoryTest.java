/*
 * Runs DrawsRepository against a StandInServer started for each test instance and stopped after
 * each test. One test checks that paged draws honour the limit and page number. The other checks
 * that fetching a game's last draws stores them for local lookup by draw id.
 */
package gr.dorberen.data.repository;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import gr.dorberen.data.model.remote.response.draws.DrawResponse;
import gr.dorberen.data.model.remote.response.draws.DrawsResponse;
import gr.dorberen.data.network.StateWrapper;
import gr.dorberen.stub.StandInServer;
import kino.KinoDrawsManager;
import pair.TextPair;

@RunWith(RobolectricTestRunner.class)
public class DrawsRepositoryTest {

    private final StandInServer server;
    private final Backend backend;
    private final DrawsRepository repository;

    public DrawsRepositoryTest() throws Exception {
        server = Backend.startServer();
        backend = new Backend(server.url());
        repository = backend.inject(new DrawsRepository(new KinoDrawsManager()));
    }

    @After
    public void stop() {
        server.stop();
    }

    private static List<String> ids(StateWrapper<DrawsResponse> state) {
        List<String> ids = new ArrayList<>();
        for (DrawResponse d : state.getData().getContent()) ids.add(d.getDrawId());
        return ids;
    }

    @Test
    public void pagedDrawsTakeLimitAndPage() {
        // kino has ten draws on 2024-03-01, newest first: 900009 .. 900000
        StateWrapper<DrawsResponse> second = repository.getDrawsByDrawDateWithPaging("1100", "2024-03-01", 4, 1).blockingLast();

        assertEquals(List.of("900005", "900004", "900003", "900002"), ids(second));
    }

    @Test
    public void lastDrawsAreCachedPerGame() {
        // Fetches the last draws of game 5103; the returned pair carries the game id first.
        StateWrapper<TextPair> cached = repository.getData(true, "5103", "3").blockingLast();

        assertEquals(StateWrapper.Status.SUCCESS, cached.getStatus());
        assertEquals("5103", cached.getData().getFirst());
        // After that fetch, draw 2010 is found locally while 2000 yields ERROR.
        StateWrapper<DrawResponse> local = repository.getDrawByDrawIdLocal("5103", "2010").blockingFirst();
        assertEquals(StateWrapper.Status.SUCCESS, local.getStatus());
        assertEquals(StateWrapper.Status.ERROR, repository.getDrawByDrawIdLocal("5103", "2000").blockingFirst().getStatus());
    }
}
