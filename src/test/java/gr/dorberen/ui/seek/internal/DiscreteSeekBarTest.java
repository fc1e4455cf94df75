/*
 * Checks that DiscreteSeekBar clamps each set value into 0..max, pulls its progress down when max
 * drops below it, and reports every change to the listener as not made by the user.
 */
package gr.dorberen.ui.seek.internal;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscreteSeekBarTest {

    @Test
    public void valuesStayWithinZeroAndMaxAndReachTheListener() {
        DiscreteSeekBar seekBar = new DiscreteSeekBar(RuntimeEnvironment.getApplication());
        seekBar.setMax(10);
        // Records each change as its value, with " by user" added only for user changes, so the
        // expected string shows that none came from the user.
        List<String> changes = new ArrayList<>();
        seekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar bar, int value, boolean fromUser) {
                changes.add(value + (fromUser ? " by user" : ""));
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar bar) {
            }
        });

        // With max 10, setting 15 is clamped to 10, and the -3 below is clamped to 0.
        seekBar.setProgress(15);
        assertEquals(10, seekBar.getProgress());
        seekBar.setProgress(-3);
        assertEquals(0, seekBar.getProgress());
        seekBar.setProgress(7);
        // Lowering max to 5 while progress is 7 pulls progress down to 5, and this change also
        // reaches the listener.
        seekBar.setMax(5);
        assertEquals(5, seekBar.getProgress());
        // Four changes are recorded in order: 10, 0, 7 and the 5 caused by the new max.
        assertEquals("[10, 0, 7, 5]", changes.toString());
    }
}
