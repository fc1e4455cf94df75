package gr.dorberen.ui.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.loyalty.user.LoyaltyUser;
import gr.dorberen.data.repository.Backend;
import gr.dorberen.stub.StandInServer;
import gr.dorberen.ui.loyalty.menu.history.prizes.LoyaltyPrizesFragment;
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

    /**
     * The registration test types this mobile and the sign-in helpers join with it. The server's
     * sentOtp looks up the code by this same number.
     */
    private static final String MOBILE = "6912345678";

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Clears any RxAndroid scheduler hooks set earlier, so main-thread work is queued on the
        // main looper that the tests idle.
        RxAndroidPlugins.reset();
        server = Backend.startServer();
        app = RuntimeEnvironment.getApplication();
        // commit writes the url synchronously, so it is stored before any activity is built.
        preferences().edit().putString(Settings.KEY_BASE_URL, server.url()).commit();
    }

    @After
    public void tearDown() {
        // Stops the server after every test, passed or failed, so each test gets a fresh one.
        server.stop();
    }

    @Test
    public void registrationJoinsWithTheSmsCodeAfterAWrongOne() throws Exception {
        // Registration: Next stays disabled until the terms are accepted. A wrong code shows the
        // wrong-OTP dialog and keeps the user on the code screen. The right code then leads to the
        // thank-you screen, and the server holds the typed mobile and e-mail.
        LoyaltyActivity activity = start(R.navigation.loyalty_registration_nav_graph);
        ((EditText) activity.findViewById(R.id.mobileText)).setText(MOBILE);
        ((EditText) activity.findViewById(R.id.emailText)).setText("me@example.org");
        // Mobile and e-mail are filled but the terms are not yet accepted, so Next must still be
        // off.
        assertFalse(activity.findViewById(R.id.nextStepBtn).isEnabled());
        activity.findViewById(R.id.termsView).performClick();
        activity.findViewById(R.id.nextStepBtn).performClick();
        NavController nav = Navigation.findNavController(activity, R.id.loyalty_nav_host_fragment);
        // Moving to the code screen waits for the server's answer, so the looper is polled until
        // the destination changes.
        idleUntil(() -> nav.getCurrentDestination().getId() == R.id.loyaltyRegistrationOtpFragment);

        // The code the server sent to this mobile. The test types a code that differs from it:
        // 1111 when it was 0000, and 0000 otherwise.
        String sent = server.sentOtp(MOBILE);
        ((EditText) activity.findViewById(R.id.otpText)).setText(sent.equals("0000") ? "1111" : "0000");
        activity.findViewById(R.id.otpFinishRegistrationBtn).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(activity.getString(R.string.loyalty_otp_wrong),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        // The wrong code must not move the user on from the code screen.
        assertEquals(R.id.loyaltyRegistrationOtpFragment, nav.getCurrentDestination().getId());

        ((EditText) activity.findViewById(R.id.otpText)).setText(sent);
        activity.findViewById(R.id.otpFinishRegistrationBtn).performClick();
        idleUntil(() -> nav.getCurrentDestination().getId() == R.id.loyaltyRegistrationThankYouFragment);
        // Reads the member the app stored after joining, to get its token.
        LoyaltyUser member = new Gson().fromJson(preferences().getString("LOYALTY_USER", ""), LoyaltyUser.class);
        // Asks the server for the member it holds under that token, to check that the join carried
        // the typed fields.
        JsonObject joined = server.loyaltyMember(member.getLoyaltyToken());
        assertEquals(MOBILE, joined.get("msisdn").getAsString());
        assertEquals("me@example.org", joined.get("email").getAsString());
    }

    /** On a small screen the form scrolls Next, laid out below the mobile and e-mail fields, into view. */
    @Test
    @Config(qualifiers = "w320dp-h470dp-mdpi")
    public void theRegistrationFormScrollsToNextBelowTheMobileAndEmailFields() {
        LoyaltyActivity activity = start(R.navigation.loyalty_registration_nav_graph);
        View mobile = activity.findViewById(R.id.mobileTextField);
        View email = activity.findViewById(R.id.emailTextField);
        View next = activity.findViewById(R.id.nextStepBtn);
        // With immediate set to true, this asks Next's scrolling parents to bring its whole
        // rectangle into view at once.
        next.requestRectangleOnScreen(new Rect(0, 0, next.getWidth(), next.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();

        Rect shown = new Rect();
        assertTrue(next.getGlobalVisibleRect(shown));
        // A visible height equal to the full height means Next is not clipped at the screen's
        // edge.
        assertEquals(next.getHeight(), shown.height());
        assertTrue(email.getHeight() > 0);
        // The fields are stacked by their tops on screen: the mobile field ends at or above the
        // e-mail field's top, and the e-mail field ends at or above Next's top.
        assertTrue(top(mobile) + mobile.getHeight() <= top(email));
        assertTrue(top(email) + email.getHeight() <= top(next));
    }

    /** The member menu's learn-more row and the about page it lists show the loyalty setup's texts. */
    @Test
    public void theMenuAndItsAboutPageShowTheSetupTexts() {
        LoyaltyActivity activity = start(R.navigation.loyalty_menu_nav_graph);
        View learnMore = activity.findViewById(R.id.loyaltyLearnMore);
        assertEquals("Learn more about the move to the store app", text(learnMore, R.id.menuTitleTxt));

        openMenuRow(activity, R.string.about_menu_title);
        View about = activity.findViewById(R.id.aboutItemRecyclerView);
        assertEquals("Join the loyalty programme", text(about, R.id.aboutTitleTxt));
        assertEquals("Join with your mobile number, then scan your tickets to spin the wheel of fortune and win prizes.",
                text(about, R.id.aboutMessageTxt));
    }

    /** Leaving the history for the menu and opening it again leaves one prizes page, not the first visit's as well. */
    @Test
    public void theHistoryOpenedTwiceHoldsOnePrizesPage() throws Exception {
        // Stores a member before the activity starts.
        signIn();
        LoyaltyActivity activity = start(R.navigation.loyalty_menu_nav_graph);
        openMenuRow(activity, R.string.history_menu_title);
        // Back from the history returns to the menu, so the second click below opens the history
        // afresh.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        openMenuRow(activity, R.string.history_menu_title);
        // Counts prizes pages through the whole fragment tree. A page kept from the first visit
        // would make this 2.
        assertEquals(1, prizesPages(activity.getSupportFragmentManager()));
    }

    @Test
    public void aMembersSubscriptionChangeIsSaved() throws Exception {
        // Subscription edit: Save stays off with only offers toggled and turns on once e-mail is
        // toggled too. After saving, the server holds offers 1, e-mail 1 and sms 0.
        LoyaltyUser member = signIn();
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
        // Saving returns to the details screen once the server answers, so the test waits for that
        // destination before reading the server.
        idleUntil(() -> nav.getCurrentDestination().getId() == R.id.detailsEditLoyaltyFragment);
        JsonObject saved = server.loyaltyMember(member.getLoyaltyToken()).getAsJsonObject("loyalty");
        assertEquals(1, saved.get("offers").getAsInt());
        assertEquals(1, saved.get("email").getAsInt());
        assertEquals(0, saved.get("sms").getAsInt());
    }

    /**
     * Passes the graph id as the activity's extra. setup() takes the activity through create,
     * start and resume, and idle then runs the work those steps queued on the main looper.
     */
    private LoyaltyActivity start(int graph) {
        Intent intent = new Intent(app, LoyaltyActivity.class).putExtra("NAVIGATION_GRAPH_ID", graph);
        LoyaltyActivity activity = Robolectric.buildActivity(LoyaltyActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Clicks every laid-out row whose title equals the given string. A row the recycler has not
     * laid out is not searched, and no match means no click. The looper then runs the navigation
     * the click queued.
     */
    private static void openMenuRow(LoyaltyActivity activity, int title) {
        ViewGroup menu = activity.findViewById(R.id.menuItemRecycler);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            if (text(row, R.id.menuTitleTxt).equals(activity.getString(title))) {
                row.findViewById(R.id.menuItemLayout).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts LoyaltyPrizesFragment instances in this manager and, recursively, in each fragment's
     * child manager. For example, a history fragment holding one prizes page gives 0 + 1 = 1.
     */
    private static int prizesPages(FragmentManager manager) {
        int count = 0;
        for (Fragment fragment : manager.getFragments()) {
            count += (fragment instanceof LoyaltyPrizesFragment ? 1 : 0) + prizesPages(fragment.getChildFragmentManager());
        }
        return count;
    }

    /**
     * Index 1 of the screen location is the view's top edge in pixels.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    /**
     * Fails with a cast or null error when the id is missing or is not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Runs the main looper while the server's answers arrive on other threads. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Checks every 20 ms, idling the main looper before each sleep. The final assert fails the
        // test if the condition still does not hold after ten seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Stores a member, as the app keeps one after joining. */
    private LoyaltyUser signIn() throws Exception {
        // The stored member carries only the phone and the server's token. It is saved under the
        // same key the registration test reads back.
        LoyaltyUser member = new LoyaltyUser();
        member.setPhone(MOBILE);
        member.setLoyaltyToken(join(MOBILE));
        preferences().edit().putString("LOYALTY_USER", new Gson().toJson(member)).commit();
        return member;
    }

    /** A member as the server knows one: the code sent to the mobile, then the join; the token. */
    private String join(String mobile) throws Exception {
        // Three posts in order: asking for a code returns a temporary token, the code the server
        // sent is then confirmed with that token, and joining with the temporary token and an
        // empty loyalty object returns the member token.
        String tmp = loyalty("{\"msisdn\":\"" + mobile + "\",\"send_otp\":1}").get("tmp_token").getAsString();
        loyalty("{\"msisdn\":\"" + mobile + "\",\"otp\":\"" + server.sentOtp(mobile) + "\",\"tmp_token\":\"" + tmp + "\"}");
        String token = loyalty("{\"tmp_token\":\"" + tmp + "\",\"join\":1,\"msisdn\":\"" + mobile + "\",\"loyalty\":{}}").get("token").getAsString();
        assertNotNull(token);
        return token;
    }

    /**
     * Posts the JSON as the form field data to the server's loyalty endpoint, synchronously on the
     * test thread, and parses the reply body as a JSON object.
     */
    private JsonObject loyalty(String data) throws Exception {
        Request request = new Request.Builder().url(server.url() + "loyalty.asp")
                .post(new FormBody.Builder().add("data", data).build()).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    /**
     * Private preferences file where setUp wrote the server url and where the member is stored.
     */
    private android.content.SharedPreferences preferences() {
        return app.getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE);
    }
}
