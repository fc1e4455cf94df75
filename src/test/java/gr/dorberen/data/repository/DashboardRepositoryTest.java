/*
 * Starts a StandInServer only to get a free address, then stops it so nothing listens there. It
 * checks that DashboardRepository.getData still ends in a SUCCESS state holding six games.
 * blockingLast waits for the last state the stream emits.
 */
package gr.dorberen.data.repository;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import gr.dorberen.data.model.remote.response.dashboard.GameSetupResponse;
import gr.dorberen.data.network.StateWrapper;
import gr.dorberen.stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DashboardRepositoryTest {

    @Test
    public void setupFallsBackToTheAssetWhenTheServerIsDown() throws Exception {
        StandInServer server = Backend.startServer();
        String url = server.url();
        server.stop();
        DashboardRepository repository = new Backend(url).inject(new DashboardRepository());

        StateWrapper<GameSetupResponse> setup = repository.getData(true).blockingLast();

        assertEquals(StateWrapper.Status.SUCCESS, setup.getStatus());
        assertEquals(6, setup.getData().getGamesUI().size());
    }
}
