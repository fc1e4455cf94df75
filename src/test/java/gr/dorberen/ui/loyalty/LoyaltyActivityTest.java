package gr.dorberen.ui.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.loyalty.user.LoyaltyUser;
import gr.dorberen.data.repository.Backend;
import gr.dorberen.stub.StandInServer;
import io.reactivex.android.plugins.RxAndroidPlugins;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import settings.Settings;

/**
 * The loyalty host as the manifest starts it under the application, with the graph its caller
 * names, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyActivityTest {

    private static final String MOBILE = "6912345678";

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        RxAndroidPlugins.reset();
        server = Backend.startServer();
        app = RuntimeEnvironment.getApplication();
        preferences().edit().putString(Settings.KEY_BASE_URL, server.url()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registrationJoinsWithTheSmsCodeAfterAWrongOne() throws Exception {
        LoyaltyActivity activity = start(R.navigation.loyalty_registration_nav_graph);
        ((EditText) activity.findViewById(R.id.mobileText)).setText(MOBILE);
        ((EditText) activity.findViewById(R.id.emailText)).setText("me@example.org");
        assertFalse(activity.findViewById(R.id.nextStepBtn).isEnabled());
        activity.findViewById(R.id.termsView).performClick();
        activity.findViewById(R.id.nextStepBtn).performClick();
        NavController nav = Navigation.findNavController(activity, R.id.loyalty_nav_host_fragment);
        idleUntil(() -> nav.getCurrentDestination().getId() == R.id.loyaltyRegistrationOtpFragment);

        String sent = server.sentOtp(MOBILE);
        ((EditText) activity.findViewById(R.id.otpText)).setText(sent.equals("0000") ? "1111" : "0000");
        activity.findViewById(R.id.otpFinishRegistrationBtn).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(activity.getString(R.string.loyalty_otp_wrong),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        assertEquals(R.id.loyaltyRegistrationOtpFragment, nav.getCurrentDestination().getId());

        ((EditText) activity.findViewById(R.id.otpText)).setText(sent);
        activity.findViewById(R.id.otpFinishRegistrationBtn).performClick();
        idleUntil(() -> nav.getCurrentDestination().getId() == R.id.loyaltyRegistrationThankYouFragment);
        LoyaltyUser member = new Gson().fromJson(preferences().getString("LOYALTY_USER", ""), LoyaltyUser.class);
        JsonObject joined = server.loyaltyMember(member.getLoyaltyToken());
        assertEquals(MOBILE, joined.get("msisdn").getAsString());
        assertEquals("me@example.org", joined.get("email").getAsString());
    }

    @Test
    public void aMembersSubscriptionChangeIsSaved() throws Exception {
        LoyaltyUser member = new LoyaltyUser();
        member.setPhone(MOBILE);
        member.setLoyaltyToken(join(MOBILE));
        preferences().edit().putString("LOYALTY_USER", new Gson().toJson(member)).commit();

        LoyaltyActivity activity = start(R.navigation.loyalty_details_edit_nav_graph_new);
        activity.findViewById(R.id.adjustSubscriptionBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.findViewById(R.id.saveAdjustmentBtn).isEnabled());
        activity.findViewById(R.id.offersView).performClick();
        assertFalse(activity.findViewById(R.id.saveAdjustmentBtn).isEnabled());
        activity.findViewById(R.id.emailView).performClick();
        assertTrue(activity.findViewById(R.id.saveAdjustmentBtn).isEnabled());
        activity.findViewById(R.id.saveAdjustmentBtn).performClick();

        NavController nav = Navigation.findNavController(activity, R.id.loyalty_nav_host_fragment);
        idleUntil(() -> nav.getCurrentDestination().getId() == R.id.detailsEditLoyaltyFragment);
        JsonObject saved = server.loyaltyMember(member.getLoyaltyToken()).getAsJsonObject("loyalty");
        assertEquals(1, saved.get("offers").getAsInt());
        assertEquals(1, saved.get("email").getAsInt());
        assertEquals(0, saved.get("sms").getAsInt());
    }

    private LoyaltyActivity start(int graph) {
        Intent intent = new Intent(app, LoyaltyActivity.class).putExtra("NAVIGATION_GRAPH_ID", graph);
        LoyaltyActivity activity = Robolectric.buildActivity(LoyaltyActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Runs the main looper while the server's answers arrive on other threads. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A member as the server knows one: the code sent to the mobile, then the join; the token. */
    private String join(String mobile) throws Exception {
        String tmp = loyalty("{\"msisdn\":\"" + mobile + "\",\"send_otp\":1}").get("tmp_token").getAsString();
        loyalty("{\"msisdn\":\"" + mobile + "\",\"otp\":\"" + server.sentOtp(mobile) + "\",\"tmp_token\":\"" + tmp + "\"}");
        String token = loyalty("{\"tmp_token\":\"" + tmp + "\",\"join\":1,\"msisdn\":\"" + mobile + "\",\"loyalty\":{}}").get("token").getAsString();
        assertNotNull(token);
        return token;
    }

    private JsonObject loyalty(String data) throws Exception {
        Request request = new Request.Builder().url(server.url() + "loyalty.asp")
                .post(new FormBody.Builder().add("data", data).build()).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    private android.content.SharedPreferences preferences() {
        return app.getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE);
    }
}
