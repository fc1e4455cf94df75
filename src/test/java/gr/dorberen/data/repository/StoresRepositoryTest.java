/*
 * Runs StoresRepository against a StandInServer started per test instance. One test checks a
 * nearby search limited by radius and ordered nearest first. The other checks that the favourite
 * store keeps only the last one set.
 */
package gr.dorberen.data.repository;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import gr.dorberen.data.model.remote.response.stores.Store;
import gr.dorberen.data.network.StateWrapper;
import gr.dorberen.stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StoresRepositoryTest {

    private final StandInServer server;
    private final StoresRepository repository;

    public StoresRepositoryTest() throws Exception {
        server = Backend.startServer();
        repository = new Backend(server.url()).stores();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void nearbyStoresWithinTheRadiusNearestFirst() {
        // Radius 5 around the point returns only S002 and S001, nearest first.
        StateWrapper<List<Store>> near = repository.getStores("37.9800", "23.7300", 5).blockingLast();

        List<String> ids = new ArrayList<>();
        for (Store s : near.getData()) ids.add(s.getStoreId());
        assertEquals(List.of("S002", "S001"), ids);
    }

    @Test
    public void favoriteStoreIsTheOnlyOneKept() {
        // The wider radius of 20 is needed because the test reads at least two stores.
        List<Store> stores = repository.getStores("37.9800", "23.7300", 20).blockingLast().getData();
        repository.insertFavoriteStore(stores.get(0)).blockingAwait();
        // A second favourite replaces the first: the read returns the second store.
        repository.insertFavoriteStore(stores.get(1)).blockingAwait();

        assertEquals(stores.get(1).getStoreId(), repository.getFavoriteStore().blockingFirst().getData().getStoreId());
        repository.removeFavoriteStore(stores.get(1)).blockingAwait();
        // With the favourite removed, the read reports ERROR rather than an empty success.
        assertEquals(StateWrapper.Status.ERROR, repository.getFavoriteStore().blockingFirst().getStatus());
    }
}
