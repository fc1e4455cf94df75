/*
 * Starts MigratedActivity under Robolectric with the migrated flag stored in shared preferences,
 * then checks which navigation graph its host fragment carries. The second test drives the
 * registration graph from the subscriptions button, through the SMS code page, to the wrong-code
 * dialog. start() runs the activity through its whole setup and then drains the main looper, so
 * work posted during setup has run before navigation() looks up the NavController. Each flag value
 * is written before start() is called, so the new activity is created with it.
 */
package gr.dorberen.ui.migration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.jalvedor.AppPreferences;
import gr.dorberen.AppStart;
import gr.dorberen.R;
import gr.dorberen.data.repository.LoyaltyRepository;
import gr.dorberen.stub.StandInServer;

/**
 * The migration screen as the manifest starts it under the application: a member who has moved
 * to the store app gets the migrated graph, anyone else the registration graph.
 */
@RunWith(RobolectricTestRunner.class)
public class MigratedActivityTest {

    /**
     * Wraps the application's private preferences file; the tests rely on a newly created activity
     * seeing whatever was written through this object before it started.
     */
    private final AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication()
            .getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE));

    private MigratedActivity start() {
        MigratedActivity migration = Robolectric.buildActivity(MigratedActivity.class).setup().get();
        // Drains the main looper so that fragment and navigation work posted during setup has
        // finished before the caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return migration;
    }

    private static NavController navigation(MigratedActivity migration) {
        return Navigation.findNavController(migration, R.id.migration_nav_host_fragment);
    }

    /**
     * Every call builds a fresh activity, so the graph it returns follows the preference value
     * stored at that moment.
     */
    private int graphShown() {
        return navigation(start()).getGraph().getId();
    }

    @Test
    public void aMigratedMemberGetsTheMigratedGraphAndOthersTheRegistration() {
        preferences.putString(LoyaltyRepository.LOYALTY_USER_IS_MIGRATED, "true");
        assertEquals(R.id.loyalty_migrated_nav_graph, graphShown());

        // The same preferences get a new value, and the second start() picks the registration
        // graph, so the choice is made on each start and is not kept from the first one.
        preferences.putString(LoyaltyRepository.LOYALTY_USER_IS_MIGRATED, "false");
        assertEquals(R.id.loyalty_registration_nav_graph, graphShown());
    }

    /**
     * The registration graph runs in this host too: its subscriptions page opens, Next sends the
     * SMS code, and a wrong code is told in the host's dialog.
     */
    @Test
    public void theRegistrationOpensTheSubscriptionsAndTellsAWrongSmsCode() throws Exception {
        // The server is started before any activity so the registration's requests reach it; the
        // finally block stops it even when an assertion fails.
        StandInServer server = AppStart.server();
        try {
            MigratedActivity migration = start();
            migration.findViewById(R.id.adjustSubscriptionBtn).performClick();
            // The click's navigation is posted, so the looper is drained before the current
            // destination is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(R.id.loyaltySubscriptionAdjustmentFragment, navigation(migration).getCurrentDestination().getId());

            // A fresh activity starts the registration again from its first page, because the
            // previous one now shows the subscriptions page.
            migration = start();
            ((EditText) migration.findViewById(R.id.mobileText)).setText("6912345678");
            // The terms are ticked before Next is pressed, as the first page of the flow needs.
            migration.findViewById(R.id.termsView).performClick();
            migration.findViewById(R.id.nextStepBtn).performClick();
            NavController nav = navigation(migration);
            // The SMS request goes to the server off the main thread, so AppStart.settle() is
            // repeated up to ten times until the OTP page shows; if it never shows, the assertion
            // below reports it.
            for (int i = 0; i < 10 && nav.getCurrentDestination().getId() != R.id.loyaltyRegistrationOtpFragment; i++) {
                AppStart.settle();
            }
            assertEquals(R.id.loyaltyRegistrationOtpFragment, nav.getCurrentDestination().getId());

            String sent = server.sentOtp("6912345678");
            ((EditText) migration.findViewById(R.id.otpText)).setText(sent.equals("0000") ? "1111" : "0000");
            migration.findViewById(R.id.otpFinishRegistrationBtn).performClick();
            // Waits up to ten settles for the dialog that reports the refused code, whose content
            // text is then compared with the app's string.
            for (int i = 0; i < 10 && ShadowDialog.getLatestDialog() == null; i++) {
                AppStart.settle();
            }
            assertEquals(migration.getString(R.string.loyalty_otp_wrong),
                    ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        } finally {
            server.stop();
        }
    }
}
