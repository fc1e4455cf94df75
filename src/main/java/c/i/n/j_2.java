package c.i.n;

import android.view.MotionEvent;

/** androidx.core.view.MotionEventCompat under the name the code uses. */
public final class j_2 {
    private j_2() {
    }

    /** MotionEventCompat.getActionMasked. */
    public static int a(MotionEvent event) {
        return event.getActionMasked();
    }
}
