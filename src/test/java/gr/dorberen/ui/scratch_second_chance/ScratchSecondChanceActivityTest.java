/*
 * Runs the second-chance flow in ScratchSecondChanceActivity. It covers registration and login,
 * the password eye toggle, code entry by typing and by scanning, and the main screen's
 * participation count refreshing after an accepted code. start() records each controller, so
 * tearDown can destroy every activity before the server stops. settle() drains the main looper,
 * then keeps sleeping and draining while LoadingStateHelper reports loading, so click() and
 * dialog() return only after the requests they start have answered. dialog() reads the latest
 * dialog and presses its positive button, so the next step sees the screen beneath.
 */
package gr.dorberen.ui.scratch_second_chance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import gr.dorberen.R;
import gr.dorberen.data.repository.Backend;
import gr.dorberen.global.loading.LoadingStateHelper;
import gr.dorberen.stub.StandInServer;

/**
 * The second-chance screens as the manifest starts ScratchSecondChanceActivity under the
 * application's component, against the stand-in scratch API (codes from data/scratch.json).
 */
@RunWith(RobolectricTestRunner.class)
public class ScratchSecondChanceActivityTest {

    private StandInServer server;
    /**
     * Holds every activity a test starts, so tearDown can take each one through pause, stop and
     * destroy.
     */
    private final List<ActivityController<ScratchSecondChanceActivity>> started = new ArrayList<>();
    private ScratchSecondChanceActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Backend.startServer();
        // The CAMERA grant goes to the app held by a Backend built on the server's URL, before any
        // screen starts, so the scan screen can open the camera.
        shadowOf(new Backend(server.url()).app).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The screens go (the bus, a process singleton, keeps the main screen's subscription) before the server. */
    @After
    public void tearDown() {
        // Activities are torn down in the order they were started, and only then is the server
        // stopped.
        for (ActivityController<ScratchSecondChanceActivity> controller : started) controller.pause().stop().destroy();
        server.stop();
    }

    private void start() {
        started.add(Robolectric.buildActivity(ScratchSecondChanceActivity.class).setup());
        // activity always points to the most recent start, so every helper acts on the newest
        // screen.
        activity = started.get(started.size() - 1).get();
        settle();
    }

    /** Lets the requests the screens start come back (the screens show loading meanwhile). */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        // Runs at most 250 rounds of 20 ms, about five seconds, and ends as soon as the loading
        // flag drops.
        for (int i = 0; i < 250 && LoadingStateHelper.INSTANCE.isLoading().getValue(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int destination() {
        return Navigation.findNavController(activity, R.id.scratch_second_chance_nav_host_fragment).getCurrentDestination().getId();
    }

    /** The message of the dialog on screen, which is then closed with its button. */
    private String dialog() {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        String message = dialog.getContentView().getText().toString();
        // Closing the dialog with its positive button and then settling lets whatever the button
        // starts run before the test goes on.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        settle();
        return message;
    }

    private void logIn(String email, String password) {
        type(R.id.emailTextValue, email);
        type(R.id.passwordTextValue, password);
        click(R.id.loginButton);
    }

    @Test
    public void registersThenLogsInAfterAWrongPasswordIsRefused() {
        start();
        // A first start with no session opens the login page.
        assertEquals(R.id.scratchSecondChanceLoginFragment, destination());
        click(R.id.registerButton);
        type(R.id.nameTextValue, "Ann");
        type(R.id.surnameTextValue, "Smith");
        type(R.id.emailTextValue, "ann@example.org");
        type(R.id.passwordTextValue, "secret123");
        type(R.id.confirmPasswordTextValue, "secret123");
        click(R.id.offersAndCommunicationsView);
        click(R.id.registerBtn);
        assertEquals(activity.getString(R.string.scratch_second_chance_registration_success_txt), dialog());

        // The wrong password comes first, and its refusal dialog must be closed before the second
        // attempt can use the form.
        logIn("ann@example.org", "wrong123");
        assertEquals(activity.getString(R.string.scratch_second_chance_login_wrong_crentedials_content_txt), dialog());
        logIn("ann@example.org", "secret123");
        // A successful login navigates to the main screen, which shows the registered name and
        // surname joined by a space, and the email.
        assertEquals(R.id.scratchSecondChanceMainFragment, destination());
        assertEquals("Ann Smith", text(R.id.nameSurnameText));
        assertEquals("ann@example.org", text(R.id.emailText));
    }

    @Test
    public void thePasswordIsMaskedUntilTheEyeShowsIt() {
        start();
        TextView password = activity.findViewById(R.id.passwordTextValue);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Each click on the eye toggles between masked and plain text, so a second click returns
        // to the masked state.
        click(R.id.passwordValidationImg);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(R.id.passwordValidationImg);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void aTypedUnknownCodeIsRefusedAndAScannedCodeAccepted() throws Exception {
        start();
        // Logs in without registering first, so the test depends on the server accepting this
        // account.
        logIn("player@example.org", "secret123");
        click(R.id.typeCodeBtn);
        // The server does not know this code and refuses it with the dialog whose text is checked
        // below.
        type(R.id.textValue, "ZZ00000");
        click(R.id.enterCodeBtn);
        assertEquals(activity.getString(R.string.codeSubmissionError_code_201001_1), dialog());

        // Back leaves the type-code screen for the main screen, where the scan button is.
        activity.onBackPressed();
        settle();
        click(R.id.scanBtn);
        // The camera is the host: what it decodes reaches the scan screen's callback.
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(((DecoratedBarcodeView) activity.findViewById(R.id.scanner)).getBarcodeView()))
                .barcodeResult(new BarcodeResult(new Result("SC9P3X6", null, null, BarcodeFormat.QR_CODE), null));
        // The scanned code is submitted to the server, and settling waits for its answer before
        // the dialog is read.
        settle();
        assertEquals(activity.getString(R.string.scratch_second_chance_successful_scan_content_txt), dialog());
    }

    @Test
    public void theMainScreenEntriesAreRefreshedAfterACodeIsAccepted() {
        start();
        logIn("player@example.org", "secret123");
        // A fresh login shows no participations yet.
        assertEquals("0", text(R.id.participationNumberText));

        // A later start finds the session and opens the main screen.
        start();
        assertEquals(R.id.scratchSecondChanceMainFragment, destination());
        click(R.id.typeCodeBtn);
        type(R.id.textValue, "SC2H5V8");
        click(R.id.enterCodeBtn);
        // The acceptance dialog is closed without checking its text, because this test is about
        // the count.
        dialog();
        // Refreshed by the reset event while the main screen waits below the type-code screen.
        ScratchSecondChanceViewModel model = new ViewModelProvider(activity).get(ScratchSecondChanceViewModel.class);
        // Waits up to 250 rounds for the count to become 1; Integer.valueOf(1).equals also copes
        // with a null value before the first load.
        for (int i = 0; i < 250 && !Integer.valueOf(1).equals(model.getParticipationCount().getValue()); i++) {
            java.util.concurrent.locks.LockSupport.parkNanos(20_000_000L); // the refresh may start after the code's own loading
            settle();
        }
        assertEquals(Integer.valueOf(1), model.getParticipationCount().getValue());
        // Back brings the main screen to the top again, where the refreshed count must now show.
        activity.onBackPressed();
        settle();
        assertEquals("1", text(R.id.participationNumberText));
    }
}
