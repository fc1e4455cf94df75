/*
 * Shows the retry dialog on a started AppCompat activity and presses its buttons, checking that
 * the callback receives the codes given when the dialog was built. The last two arguments map to
 * the buttons: a positive press reports 9 and a negative press reports 7.
 */
package app.jalvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DialogFactoryTest {

    @Test
    public void theRetryDialogHandsEachButtonsTypeCodeToTheScreen() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Integer> pressed = new ArrayList<>();

        MaterialDialog dialog = DialogFactory.createRetryDialog(activity,
                (d, button) -> pressed.add(button), "The draws could not be loaded", 7, 9);
        // Idling the main looper runs any pending UI work, so the dialog has finished showing
        // before it is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        assertEquals("The draws could not be loaded", dialog.getContentView().getText().toString());

        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // A new dialog is built for the negative press.
        dialog = DialogFactory.createRetryDialog(activity,
                (d, button) -> pressed.add(button), "again", 7, 9);
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();

        // The list follows the order of the presses: positive first gives 9, then negative gives
        // 7.
        assertEquals("[9, 7]", pressed.toString());
    }
}
