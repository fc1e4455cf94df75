/*
 * Drives LoyaltyRepository's sign-up against a StandInServer. The first test requests a code,
 * confirms it and joins, then stores the user and restores it in a second manager and repository
 * that share the same preferences. The second test checks that a temporary token issued for one
 * address is refused for another with code 401. The manager holds the user, so the tests copy each
 * token from a response onto it before the next call.
 */
package gr.dorberen.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.di.RetrofitProvider;
import app.jalvedor.AppPreferences;
import gr.dorberen.data.model.remote.response.loyalty.LoyaltyJoinResponse;
import gr.dorberen.data.model.remote.response.loyalty.LoyaltyOtpResponse;
import gr.dorberen.data.network.LoyaltyApiInterface;
import gr.dorberen.managers.loyalty.LoyaltyUserManager;
import gr.dorberen.stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoyaltyRepositoryTest {

    private final StandInServer server;
    private final Backend backend;
    /**
     * Shared with the repository; the tests set tokens on its user between calls.
     */
    private final LoyaltyUserManager manager = new LoyaltyUserManager();
    private final AppPreferences preferences;
    private final LoyaltyRepository repository;

    public LoyaltyRepositoryTest() throws Exception {
        server = Backend.startServer();
        backend = new Backend(server.url());
        // Same preferences file the Backend wrote the base URL into; the restarted repository
        // later reads the stored user from it.
        preferences = new AppPreferences(backend.app.getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE));
        // The loyalty API is built from RetrofitProvider with the Backend's gson and client, like
        // the other APIs.
        repository = new LoyaltyRepository((ConnectivityManager) backend.app.getSystemService(Context.CONNECTIVITY_SERVICE),
                RetrofitProvider.provideRetrofit(backend.module, backend.gson, backend.client).create(LoyaltyApiInterface.class),
                backend.gson, preferences, manager);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registersThroughTheCodeThenSignsInWithTheStoredUser() {
        LoyaltyOtpResponse sent = repository.postLoyaltySendOtp("me@example.org", null).blockingFirst().getData();
        // The temporary token from the send step is put on the user before the code is confirmed.
        manager.getUser().setTmpToken(sent.getTmpToken());
        // sentOtp reads back the code the server issued for that address, so the test can confirm
        // it.
        assertEquals("200", repository.postLoyaltyOtp("me@example.org", null, server.sentOtp("me@example.org")).blockingFirst().getData().getCode());

        LoyaltyJoinResponse joined = repository.postLoyaltyRegistrationJoin(true, manager.getUser(), "me@example.org").blockingFirst().getData();
        assertEquals("200", joined.getCode());
        assertNotNull(joined.getLoyaltyToken());
        manager.getUser().setLoyaltyToken(joined.getLoyaltyToken());
        // Writes the user, now holding its loyalty token, to the preferences.
        repository.updateLoyaltyUserPrefs();

        // A later start restores the user from the preferences and is known by its token.
        LoyaltyUserManager later = new LoyaltyUserManager();
        LoyaltyRepository restarted = new LoyaltyRepository((ConnectivityManager) backend.app.getSystemService(Context.CONNECTIVITY_SERVICE),
                RetrofitProvider.provideRetrofit(backend.module, backend.gson, backend.client).create(LoyaltyApiInterface.class),
                backend.gson, preferences, later);
        // Fills the new manager's user from the preferences written above.
        restarted.fetchLoyaltyUserPrefs();
        assertEquals(joined.getLoyaltyToken(), later.getUser().getLoyaltyToken());
        // A subscription call made with the restored user succeeds.
        assertEquals("200", restarted.postLoyaltySubscription(true, null, true).blockingFirst().getData().getCode());
    }

    @Test
    public void aCodeWithAnotherAddressesTokenIsRefused() {
        manager.getUser().setTmpToken(repository.postLoyaltySendOtp("other@example.org", null).blockingFirst().getData().getTmpToken());
        // The temporary token belongs to the other address, so confirming a code for this address
        // gives 401.
        assertEquals("401", repository.postLoyaltyOtp("me@example.org", null, "1234").blockingFirst().getData().getCode());
        assertEquals("401", repository.postLoyaltyRegistrationJoin(true, manager.getUser(), "me@example.org").blockingFirst().getData().getCode());
    }
}
