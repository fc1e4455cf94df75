/*
 * Checks that fetchFindSuccess gives a SUCCESS state with the game, status code and net amount for
 * a barcode the server knows. For an unknown barcode it must give a SUCCESS state that carries an
 * error code. The repository borrows the games-info API from a DashboardRepository that Backend
 * injected.
 */
package gr.dorberen.data.repository;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gr.dorberen.data.model.remote.response.scan.FindSuccessResponse;
import gr.dorberen.data.model.remote.response.scan.request.FindSuccessRequest;
import gr.dorberen.data.network.StateWrapper;
import gr.dorberen.stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class FindWinningsRepositoryTest {

    private final StandInServer server;
    private final FindWinningsRepository repository;
    /**
     * Counts calls of the retry callback passed to fetchFindSuccess; the known barcode must be
     * answered without a single call.
     */
    private int retryDialogs;

    public FindWinningsRepositoryTest() throws Exception {
        server = Backend.startServer();
        Backend backend = new Backend(server.url());
        repository = new FindWinningsRepository(
                backend.inject(new DashboardRepository()).gamesInfoApiInterface, backend.gson);
    }

    @After
    public void stop() {
        server.stop();
    }

    private StateWrapper<FindSuccessResponse> check(String barcode) {
        // blockingLast waits through every state until the stream completes, so the test sees the
        // final answer rather than an in-between one.
        return repository.fetchFindSuccess(new FindSuccessRequest("uuid-1", barcode, "en"), () -> retryDialogs++).blockingLast();
    }

    @Test
    public void knownBarcodeIsPolledUntilChecked() {
        StateWrapper<FindSuccessResponse> result = check("11110000222233334444555566667777");

        assertEquals(StateWrapper.Status.SUCCESS, result.getStatus());
        assertEquals("101", result.getData().getStatusCode());
        assertEquals("LOTTO", result.getData().getGame());
        assertEquals(114.0, result.getData().getNetAmount(), 0.0);
        assertEquals(0, retryDialogs);
    }

    @Test
    public void unknownBarcodeGetsTheNotFoundAnswer() {
        StateWrapper<FindSuccessResponse> result = check("00000000000000000000000000000000");

        assertEquals(StateWrapper.Status.SUCCESS, result.getStatus());
        assertEquals("117", result.getData().getErrorCode());
    }
}
