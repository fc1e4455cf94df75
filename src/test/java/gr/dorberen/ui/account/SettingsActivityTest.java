/*
 * Opens SettingsActivity with the settings graph and taps the first row, which must be the
 * Language row. It picks the first item in the list dialog that appears and confirms. The language
 * must then be stored as "el" under LANGUAGE, and SplashActivity must be started.
 */
package gr.dorberen.ui.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import gr.dorberen.AppStart;
import gr.dorberen.R;
import gr.dorberen.ui.account.settings.SettingsActivity;
import gr.dorberen.ui.splash.SplashActivity;

/**
 * The settings as the profile opens them (its settings graph): the language row's dialog stores
 * the language picked and starts the app again.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void pickingGreekInTheLanguageRowStoresItAndRestartsTheApp() throws Exception {
        // The graph id extra is how the activity is told which settings to show.
        Intent intent = new Intent().putExtra("NAVIGATION_GRAPH_ID", R.xml.settings_graph);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        RecyclerView rows = settings.findViewById(R.id.recycler_view);
        assertEquals("Language", ((TextView) rows.getChildAt(0).findViewById(R.id.settings_title)).getText().toString());

        AppStart.tap(rows.getChildAt(0));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Idling lets the dialog lay out its list, so its first child exists before the click.
        shadowOf(Looper.getMainLooper()).idle();
        // The first list item is the one that stores "el".
        dialog.getRecyclerView().getChildAt(0).performClick();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("el", AppStart.preferences().getString("LANGUAGE", null));
        // The restart is the recorded start of SplashActivity.
        assertEquals(SplashActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
