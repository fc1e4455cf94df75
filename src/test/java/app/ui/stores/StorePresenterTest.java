/*
 * Drives the stores presenter over a StoresRepository built on the app's database and a Retrofit
 * API pointed at a StandInServer. The view logs each callback as a string in shown; showStore also
 * keeps the Store objects. showStore and showProgress count down the latch that await() waits on,
 * so each step waits for the presenter's asynchronous answer before asserting. The test loads the
 * nearby stores, makes one the favourite, reloads to see it marked, then toggles it off again.
 */
package app.ui.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.di.RetrofitClientProvider;
import app.di.StoresApiProvider;
import gr.dorberen.data.model.remote.response.stores.Store;
import gr.dorberen.data.repository.Backend;
import gr.dorberen.data.repository.StoresRepository;
import gr.dorberen.stub.StandInServer;

/** The stores map's presenter against the stand-in server and the app's database. */
@RunWith(RobolectricTestRunner.class)
public class StorePresenterTest {

    private final StandInServer server;
    private final StorePresenter presenter;
    private final List<String> shown = new ArrayList<>();
    private final List<Store> stores = new ArrayList<>();
    /**
     * Not final, because await() puts a fresh latch here after each wait; a CountDownLatch cannot
     * be reset.
     */
    private CountDownLatch next = new CountDownLatch(1);

    public StorePresenterTest() throws Exception {
        server = Backend.startServer();
        Backend backend = new Backend(server.url());
        StoresRepository repository = new StoresRepository(backend.db, StoresApiProvider.provideStoresApi(
                backend.module, RetrofitClientProvider.provideRetrofitClient(backend.module, backend.gson, backend.client)));
        presenter = new StorePresenter(repository, null, null);
        presenter.attachView(new StoreView() {
            @Override
            public void showStore(Store store, boolean favorite) {
                // Logs the store's id, with " favourite" added when the presenter passes favorite
                // as true.
                shown.add(store.getStoreId() + (favorite ? " favourite" : ""));
                stores.add(store);
                next.countDown();
            }

            @Override
            public void showCounts(int message, int dialogType) {
                shown.add("dialog " + dialogType);
            }

            @Override
            public void showError() {
                shown.add("error");
            }

            @Override
            public void showProgress(boolean favourite) {
                shown.add(favourite ? "made favourite" : "no favourite");
                next.countDown();
            }
        });
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Fails the test if no store or favourite answer comes within ten seconds. Only the first
     * callback opens the latch, so the 200 ms pause gives the rest of the same load time to be
     * logged, such as the second store after the first.
     */
    private void await() throws InterruptedException {
        assertTrue(next.await(10, TimeUnit.SECONDS));
        Thread.sleep(200);
        next = new CountDownLatch(1);
    }

    @Test
    public void nearbyStoresAreMarkedAndOneCanBeMadeTheFavourite() throws Exception {
        presenter.loadNearbyStores(37.98, 23.73, 5);
        await();
        assertEquals(List.of("S002", "S001"), shown);

        // Index 1 is S001, the second store shown.
        Store store = stores.get(1);
        presenter.toggleFavorite(store);
        await();
        assertEquals("S001", presenter.getFavoriteStore().getStoreId());

        // Cleared so that the reload's log can be compared on its own.
        shown.clear();
        presenter.loadNearbyStores(37.98, 23.73, 5);
        await();
        assertEquals(List.of("S002", "S001 favourite"), shown);

        presenter.toggleFavorite(store);
        await();
        // A second toggle on the same store removes the favourite. After the two reloaded stores,
        // this answer is the third entry in the log.
        assertEquals("no favourite", shown.get(2));
    }
}
