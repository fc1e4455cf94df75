/*
 * Seeds the RMA database's key-value table with one bet proposal and one ticket, points the base
 * URL at a StandInServer, opens BettrackerActivity, and uses server.rmaBet to check what reached
 * the server. With RMA_NOTIFICATIONS_SUBSCRIPTION set to "Yes", the ticket must arrive as
 * PLACED_BET with the device uuid and the cost, and the proposal must arrive with its token.
 * Without that setting nothing must arrive.
 */
package gr.dorberen.ui.bettracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import app.jalvedor.AppPreferences;
import gr.dorberen.room.RmaDatabase;
import gr.dorberen.stub.StandInServer;
import settings.Settings;

/**
 * The bet tracker screen as it starts: the bets its page keeps reach rma.asp on the stand-in
 * server, for users subscribed to RMA notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class BettrackerActivityTest {

    /**
     * A new server for each test, started in setUp and stopped in tearDown.
     */
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPreferences preferences = new AppPreferences(app.getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE));

    @Before
    public void setUp() throws Exception {
        System.setProperty("stub.root", Paths.get("").toAbsolutePath().toString());
        server = StandInServer.start(0);
        // Written before the activity is built, so the send goes to this server's free port.
        preferences.putString(Settings.KEY_BASE_URL, server.url());
        // INSERT OR REPLACE keeps ids 1 and 2 fixed across tests; the two rows hold JSON for
        // proposal P1 with token t1, not transferred, and open ticket T9 with a total of 2.5,
        // which the assertions look for.
        RmaDatabase.Companion.getDatabase(app).getOpenHelper().getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO _ionickv (id, key, value) VALUES (1, 'betProposalStore__state', ?), (2, 'ticketStore__state', ?)", new Object[]{
                "{\"betProposals\":{\"P1\":{\"token\":\"t1\",\"transferred\":false}}}",
                "{\"tickets\":{\"T9\":{\"ticketId\":\"T9\",\"date\":1700000000000,\"totalAmount\":2.5,\"status\":\"OPEN\"}}}"});
    }

    @After
    public void tearDown() {
        RmaDatabase.Companion.getDatabase(app).close();
        server.stop();
    }

    /** Opens the screen and lets the send it starts finish (or gives it two seconds). */
    private void visit() throws InterruptedException {
        Robolectric.buildActivity(BettrackerActivity.class).setup();
        // Polls up to 100 times with 20 ms sleeps (about two seconds) until T9 arrives; in the
        // test without the subscription it never does, so the full wait runs before the null
        // check.
        for (int i = 0; i < 100 && server.rmaBet("T9") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void storedBetsReachTheServerForSubscribedUsers() throws Exception {
        preferences.putString("RMA_NOTIFICATIONS_SUBSCRIPTION", "Yes");
        visit();

        JsonObject ticket = server.rmaBet("T9");
        assertEquals("PLACED_BET", ticket.get("type").getAsString());
        assertEquals(preferences.getUuid(), ticket.getAsJsonObject("ticket").get("UUID").getAsString());
        // "Bet Slip Cost" equals the seeded ticket's totalAmount of 2.5.
        assertEquals(2.5, ticket.getAsJsonObject("ticket").get("Bet Slip Cost").getAsDouble(), 0.0);
        // The seeded proposal's token t1 comes back under "Bet Status".
        assertEquals("t1", server.rmaBet("P1").getAsJsonObject("ticket").getAsJsonObject("Bet Status").get("token").getAsString());
    }

    @Test
    public void nothingIsSentWithoutTheSubscription() throws Exception {
        visit();
        assertNull(server.rmaBet("T9"));
    }
}
