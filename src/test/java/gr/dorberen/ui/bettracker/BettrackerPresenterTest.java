package gr.dorberen.ui.bettracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import app.jalvedor.AppPreferences;
import gr.dorberen.data.network.RmaApiInterface;
import gr.dorberen.data.repository.RmaRepository;
import gr.dorberen.room.RmaDatabase;
import gr.dorberen.stub.StandInServer;
import kotlinx.coroutines.Job;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class BettrackerPresenterTest {

    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPreferences preferences = new AppPreferences(app.getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE));
    private BettrackerPresenter<?> presenter;

    @Before
    public void setUp() throws Exception {
        System.setProperty("stub.root", Paths.get("").toAbsolutePath().toString());
        server = StandInServer.start(0);
        Gson gson = new Gson();
        RmaApiInterface api = new Retrofit.Builder().baseUrl(server.url())
                .addConverterFactory(GsonConverterFactory.create(gson)).build().create(RmaApiInterface.class);
        RmaDatabase db = RmaDatabase.Companion.getDatabase(app);
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT OR REPLACE INTO _ionickv (id, key, value) VALUES (1, 'betProposalStore__state', ?), (2, 'ticketStore__state', ?)", new Object[]{
                "{\"betProposals\":{\"P1\":{\"token\":\"t1\",\"transferred\":false}}}",
                "{\"tickets\":{\"T9\":{\"ticketId\":\"T9\",\"date\":1700000000000,\"totalAmount\":2.5,\"status\":\"OPEN\"}}}"});
        presenter = new BettrackerPresenter<>(gson, new RmaRepository(db, api), preferences);
    }

    @After
    public void tearDown() {
        presenter.onDestroy();
        RmaDatabase.Companion.getDatabase(app).close();
        server.stop();
    }

    private void run(Job job) throws InterruptedException {
        while (!job.isCompleted()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void storedBetsReachTheServerForSubscribedUsers() throws Exception {
        preferences.putString("RMA_NOTIFICATIONS_SUBSCRIPTION", "Yes");
        run(presenter.sendBets());

        JsonObject ticket = server.rmaBet("T9");
        assertEquals("PLACED_BET", ticket.get("type").getAsString());
        assertEquals(preferences.getUuid(), ticket.getAsJsonObject("ticket").get("UUID").getAsString());
        assertEquals(2.5, ticket.getAsJsonObject("ticket").get("Bet Slip Cost").getAsDouble(), 0.0);
        assertEquals("t1", server.rmaBet("P1").getAsJsonObject("ticket").getAsJsonObject("Bet Status").get("token").getAsString());
    }

    @Test
    public void nothingIsSentWithoutTheSubscription() throws Exception {
        run(presenter.sendBets());
        assertNull(server.rmaBet("T9"));
    }
}
