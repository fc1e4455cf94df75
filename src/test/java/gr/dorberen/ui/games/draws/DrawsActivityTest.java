/*
 * Robolectric test of DrawsActivity for GAME_ID 5103. It waits for the first list, then searches
 * by draw id through the input's search action and by date through the date picker dialog. shown
 * polls the adapter, running the main looper and sleeping between tries, since an answer can
 * arrive after the looper is already idle.
 */
package gr.dorberen.ui.games.draws;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import gr.dorberen.AppStart;
import gr.dorberen.data.model.remote.response.draws.DrawResponse;
import gr.dorberen.stub.StandInServer;

/** Past draws of a game (as the lobby's menu opens them), searched by draw id and by date. */
@RunWith(RobolectricTestRunner.class)
public class DrawsActivityTest {

    private StandInServer server;
    /**
     * Set by the test before shown is called; shown reads its adapter.
     */
    private DrawsActivity screen;

    @Before
    public void setUp() throws Exception {
        server = AppStart.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The draw ids the list shows once the request under way has answered. */
    private List<String> shown(int expected) throws InterruptedException {
        List<String> ids = new ArrayList<>();
        // At most 100 rounds with 20 ms sleeps, about two seconds; after that, whatever the list
        // holds is returned and the assertion reports it.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Cleared each round, so the ids reflect only the latest adapter state.
            ids.clear();
            DrawsAdapter adapter = DrawsActivity.getAdapter(screen);
            // While the adapter's extra item is the loading state, its items are stale and are not
            // read.
            if (adapter.getExtraItemType() != DrawsAdapter.STATE_LOADING) {
                for (Object draw : adapter.getItems()) ids.add(((DrawResponse) draw).getDrawId());
                // Stops as soon as the count matches; for an expected 0, a finished empty list
                // ends the loop at once.
                if (ids.size() == expected) break;
            }
            Thread.sleep(20);
        }
        return ids;
    }

    @Test
    public void draws_areFoundByIdAndByDate() throws Exception {
        Intent intent = new Intent().putExtra("GAME_ID", "5103");
        screen = Robolectric.buildActivity(DrawsActivity.class, intent).setup().get();
        assertEquals(12, shown(12).size());

        screen.mDrawIdInputText.setText("2003");
        // The search action on the id field is what starts the query; setting the text alone does
        // not.
        screen.mDrawIdInputText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(List.of("2003"), shown(1));

        screen.mDrawIdInputText.setText("9999"); // no such draw: the list is left empty
        screen.mDrawIdInputText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(List.of(), shown(0));

        long now = SystemClock.uptimeMillis();
        // An ACTION_UP on the date field opens the picker, which is then read back as the latest
        // dialog.
        screen.mDrawDateInputText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 2 selects the third month.
        picker.updateDate(2024, 2, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(List.of("2003"), shown(1));
        // A date search empties the draw id field, so the id and date searches do not combine.
        assertEquals("", screen.mDrawIdInputText.getText().toString());
    }
}
