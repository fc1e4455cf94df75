package app.geometry;

import android.graphics.Rect;

/**
 * The type Rect factory.
 */
public abstract class RectFactory {

    /**
     * New rect rect.
     *
     * @param left the left
     * @param top the top
     * @param right the right
     * @param bottom the bottom
     * @return the rect
     */
    public static Rect newRect(int left, int top, int right, int bottom) {
        // Values are passed unchecked. A left greater than right yields a rect that Rect.isEmpty
        // reports as empty.
        return new Rect(left, top, right, bottom);
    }
}
