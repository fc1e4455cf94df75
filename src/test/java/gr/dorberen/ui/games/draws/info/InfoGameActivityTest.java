/*
 * Opens the game information screen through GameNavigator from a bare host activity. It then
 * builds InfoGameActivity from the intent that call started, so the screen gets the same extras a
 * real launch gives it. The test checks the number of rule rows, the first row's text, that the
 * game image has a drawable, and that the close button finishes the screen.
 */
package gr.dorberen.ui.games.draws.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.jalvedor.GameNavigator;
import gr.dorberen.R;

/** A game's information, as the lobby's menu opens it: its rules in lines under its image. */
@RunWith(RobolectricTestRunner.class)
public class InfoGameActivityTest {

    @Test
    public void theGamesInformationShowsUntilClosed() {
        // Only the intent this host records is used, so a plain Activity is enough.
        Activity lobby = Robolectric.buildActivity(Activity.class).setup().get();
        GameNavigator.openInfoGame(lobby, "5103");
        InfoGameActivity screen = Robolectric.buildActivity(InfoGameActivity.class, shadowOf(lobby).getNextStartedActivity()).setup().get();

        RecyclerView lines = screen.findViewById(R.id.recycler_view);
        assertEquals(3, lines.getAdapter().getItemCount());
        // Reads the first laid-out row's title, which is the first rule.
        assertEquals("Choose 6 to 12 numbers from 1 to 49.", ((TextView) lines.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertNotNull(((ImageView) screen.findViewById(R.id.game_image)).getDrawable());

        screen.findViewById(R.id.close_button).performClick();
        assertTrue(screen.isFinishing());
    }
}
