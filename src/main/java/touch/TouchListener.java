/*
 * On each release, decides whether the touch landed on the label's end icon or on its body, and
 * calls exactly one of the two callbacks. Every event is consumed, so no other handler sees these
 * touches.
 */
package touch;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Touch handler of a filter label: a tap on the clear icon drawn at the label's end clears the
 * filter, a tap anywhere else asks for a new choice. Only the release counts.
 */
public class TouchListener implements View.OnTouchListener {

    /** What a tap on the label asks for. */
    public interface TouchCallbacks {
        void onDatePickRequested();

        void onDateCleared();
    }

    private final TouchCallbacks callbacks;

    public TouchListener(TouchCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            // The down event is kept so that the release reaches this listener.
            return true;
        }
        // Index 2 of getCompoundDrawables is the right-hand drawable. A view that is not a
        // TextView, or one with no right-hand drawable, always counts as a pick request.
        Drawable clearIcon = view instanceof TextView ? ((TextView) view).getCompoundDrawables()[2] : null;
        // The hit zone is the icon's width, measured leftward from the inner edge of the right
        // padding. For example, width 400, padding 16 and icon width 48 mean any x of 336 or more
        // clears the filter.
        if (clearIcon != null
                && event.getX() >= view.getWidth() - view.getPaddingRight() - clearIcon.getBounds().width()) {
            callbacks.onDateCleared();
        } else {
            callbacks.onDatePickRequested();
        }
        return true;
    }
}
