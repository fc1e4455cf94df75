/*
 * Feeds synthetic MotionEvents into TouchListener on a TextView laid out 300 by 50, with no
 * parent. The callbacks append "pick" or "clear" to calls, in the order they fire. tap sends an
 * ACTION_DOWN then an ACTION_UP at the given x, with y fixed at 10. The first test also adds a 40
 * by 40 right-hand compound drawable between taps.
 */
package touch;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchListenerTest {

    /**
     * A fresh list per test, because JUnit builds a new instance for each test method.
     */
    private final List<String> calls = new ArrayList<>();

    private final TouchListener listener = new TouchListener(new TouchListener.TouchCallbacks() {
        @Override
        public void onDatePickRequested() {
            calls.add("pick");
        }

        @Override
        public void onDateCleared() {
            calls.add("clear");
        }
    });

    @Test
    public void aTapOnTheClearIconClearsTheFilterAndAnyOtherTapAsksForAChoice() {
        TextView label = new TextView(RuntimeEnvironment.getApplication());
        // layout alone gives the view its 300 by 50 size, which the taps' x values are measured
        // against.
        label.layout(0, 0, 300, 50);

        tap(label, 290);                 // no icon yet: the whole label asks for a date
        ColorDrawable clearIcon = new ColorDrawable();
        clearIcon.setBounds(0, 0, 40, 40);
        // With the label 300 wide, the 40 px icon sits at its right edge. A tap at x 290 falls on
        // it, one at x 100 does not.
        label.setCompoundDrawables(null, null, clearIcon, null);
        tap(label, 100);                 // left of the icon
        tap(label, 290);                 // on the icon

        // The order matches the taps: the tap before the icon existed, the tap left of it, then
        // the tap on it.
        assertEquals("[pick, pick, clear]", calls.toString());
    }

    @Test
    public void onlyTheReleaseCounts() {
        TextView label = new TextView(RuntimeEnvironment.getApplication());
        label.layout(0, 0, 300, 50);
        long now = SystemClock.uptimeMillis();

        listener.onTouch(label, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // No ACTION_UP is sent, and no callback fires.
        listener.onTouch(label, MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 20, 10, 0));

        assertEquals("[]", calls.toString());
    }

    /**
     * Both events share one timestamp, and metaState 0 is passed to each.
     */
    private void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        listener.onTouch(view, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        listener.onTouch(view, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
    }
}
