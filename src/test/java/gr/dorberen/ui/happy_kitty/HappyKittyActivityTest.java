/*
 * Runs the mini-game from start to finish. pettedKitty starts the activity, taps the start image
 * and sends a long sideways drag over the kitty. The tests then tap dishes and read the points
 * back from shared preferences. Time moves on through play, which steps the main looper in 100 ms
 * slices and sleeps for a moment between them, so work on other threads can finish. Both tests set
 * the stored total to 5 before starting, so the result shows whether the feeding added anything.
 */
package gr.dorberen.ui.happy_kitty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.jalvedor.AppPreferences;

/**
 * The mini-game as the manifest starts it under the application: started, petted, then fed by
 * tapping its five dishes, which adds the feeding's points to the player's total; tapping one dish
 * again while it is eaten does not feed the kitty again.
 */
@RunWith(RobolectricTestRunner.class)
public class HappyKittyActivityTest {

    /**
     * The test and the screen share this preferences file. A total written here before the
     * activity starts is the total the feeding adds to, and it is read back afterwards.
     */
    private final AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication()
            .getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE));

    /** Runs the screen's animations, and lets the kitty's animation files load off the main thread. */
    private static void play(int seconds) throws InterruptedException {
        // play(3), for example, moves the looper on three seconds in 30 steps, with at least 150
        // ms of real sleep in total.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }

    /** Starts the mini-game and pets the kitty until it asks for food. */
    private static HappyKittyActivity pettedKitty() throws InterruptedException {
        HappyKittyActivity kitty = Robolectric.buildActivity(HappyKittyActivity.class).setup().get();
        kitty.mStartImage.performClick();
        play(3);
        long now = SystemClock.uptimeMillis();
        // The down and move events share one timestamp. The move goes 30000 pixels to the right
        // with the height unchanged, far beyond the view's width.
        kitty.mKittyImage.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        kitty.mKittyImage.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 30000, 10, 0));
        play(3);
        return kitty;
    }

    @Test
    public void feedingTheKittyAddsItsPoints() throws Exception {
        preferences.putFloat(HappyKittyPresenter.POINTS, 5f);
        HappyKittyActivity kitty = pettedKitty();
        for (android.widget.ImageView dish : new android.widget.ImageView[]{kitty.mDishAnimationView,
                kitty.mDishAnimationView2, kitty.mDishAnimationView3, kitty.mDishAnimationView4, kitty.mDishAnimationView5}) {
            // Each dish gets one second of animation before the next tap.
            dish.performClick();
            play(1);
        }
        play(5);

        // Five seeded plus the ten the feeding adds gives 15. The float sum is exact, so the delta
        // is 0.
        assertEquals(15f, preferences.getFloat(HappyKittyPresenter.POINTS), 0f);
        assertEquals("15 points", kitty.mCompletedPointsText.getText().toString());
    }

    @Test
    public void tappingOneDishFiveTimesDoesNotFinishTheFeeding() throws Exception {
        preferences.putFloat(HappyKittyPresenter.POINTS, 5f);
        HappyKittyActivity kitty = pettedKitty();
        // five taps on the first dish within one frame, while it is still being eaten
        for (int i = 0; i < 5; i++) {
            // Called directly, with no looper time between calls, so all five taps land before a
            // single frame runs.
            kitty.onFoodViewClicked();
        }
        play(5);

        // The total is still the 5 seeded, so no feeding points were added.
        assertEquals(5f, preferences.getFloat(HappyKittyPresenter.POINTS), 0f);
    }
}
