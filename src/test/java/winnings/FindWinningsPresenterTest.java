package winnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.di.GamesInfoApiProvider;
import app.di.RetrofitProvider;
import app.jalvedor.AppPreferences;
import app.jalvedor.GameDataManager;
import app.jalvedor.model.AlleTo;
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.data.repository.Backend;
import gr.dorberen.data.repository.CouponRepository;
import gr.dorberen.data.repository.DashboardRepository;
import gr.dorberen.data.repository.FindWinningsRepository;
import gr.dorberen.data.repository.GameRulesRepository;
import gr.dorberen.stub.StandInServer;

/** The ticket check as the scanner's details screen drives it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FindWinningsPresenterTest {

    private final StandInServer server;
    private final Backend backend;
    private final FindWinningsPresenter presenter;
    private final CountDownLatch answered = new CountDownLatch(1);
    private final List<String> shown = new ArrayList<>();

    public FindWinningsPresenterTest() throws Exception {
        server = Backend.startServer();
        backend = new Backend(server.url());
        AppPreferences preferences = new AppPreferences(
                backend.app.getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE));
        GameDataManager games = new GameDataManager(new ArrayList<>(), new ArrayList<>(),
                backend.inject(new DashboardRepository()), backend.inject(new GameRulesRepository()), preferences);
        games.loadLocalData();
        presenter = new FindWinningsPresenter(games, new CouponRepository(backend.db),
                new FindWinningsRepository(GamesInfoApiProvider.provideGamesInfoApi(backend.module,
                        RetrofitProvider.provideRetrofit(backend.module, backend.gson, backend.client)), backend.gson),
                null, preferences);
        presenter.attachView(new FindWinningsView() {
            @Override
            public void showFailure(String statusCode, String barcodeContent) {
                shown.add("failure " + statusCode + " " + barcodeContent);
                answered.countDown();
            }

            @Override
            public void showWinnings(GameUI gameUI, String barcode, String gameId, int remainingDraws,
                                     String provider, String statusCode, double cost,
                                     Double netAmount, Double grossAmount, Double taxAmount) {
                shown.add("winnings " + gameId + " " + statusCode + " " + netAmount + " " + barcode);
                answered.countDown();
            }

            @Override
            public void showMessage(int messageResource, int duration) {
            }

            @Override
            public void showError(String errorCode) {
                shown.add("error " + errorCode);
                answered.countDown();
            }

            @Override
            public void setLoading(boolean isLoading) {
            }

            @Override
            public void showDescription(String content) {
            }
        });
    }

    @After
    public void stop() {
        server.stop();
    }

    private void scan(String barcode) throws InterruptedException {
        presenter.onBarcodeIntent(new Intent().putExtra("BARCODE", barcode));
        assertTrue(answered.await(20, TimeUnit.SECONDS));
    }

    @Test
    public void aWinningTicketIsShownAndKeptAmongTheScannedCoupons() throws Exception {
        scan("11110000222233334444555566667777");

        assertEquals("winnings 5103 101 114.0 11110000222233334444555566667777", shown.get(0));
        List<AlleTo> saved = new CouponRepository(backend.db)
                .getSavedTicketForIlotNumerics("11110000222233334444555566667777").blockingGet();
        assertEquals(1, saved.size());
    }

    @Test
    public void anUnknownTicketIsShownAsAFailure() throws Exception {
        scan("00000000000000000000000000000000");

        assertEquals("failure 117 00000000000000000000000000000000", shown.get(0));
    }
}
