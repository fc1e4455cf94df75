/*
 * Puts one shared touch listener on a set of views, so that any touch on them makes the bottom
 * sheet behavior rerun onLayoutChild for the anchor inside the coordinator. addView registers each
 * view and passes the whole list to the sheet, and attach then installs the listener. A view added
 * after attach gets no listener until attach runs again.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import gr.dorberen.views.jalvedor.BottomSheetBehaviorv2;

import java.util.ArrayList;
import java.util.List;

public class ViewTouchAttacher {


    private CoordinatorLayout coordinator;

    private BottomSheetBehaviorv2 sheet;

    private View anchor;

    private List views;

    private View.OnTouchListener touchListener;

    public ViewTouchAttacher(CoordinatorLayout coordinator, BottomSheetBehaviorv2 sheet,
                             View anchor) {
        this.coordinator = coordinator;
        this.sheet = sheet;
        this.anchor = anchor;

        this.views = new ArrayList();

        createTouchListener();

    }

    private void createTouchListener() {
        this.touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                handleTouch(view, motionEvent);

                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        };
    }

    public void addView(View view) {
        if (this.views == null) {
            this.views = new ArrayList();
        }

        this.views.add(view);

        this.sheet.setTouchViews(this.views);
    }

    public void attach() {

        // attach does nothing unless all four references are non-null.
        if (this.views == null) {
            return;
        }

        if (this.coordinator == null) {
            return;
        }

        if (this.sheet == null) {
            return;
        }

        if (this.anchor == null) {
            return;
        }

        for (int i = 0; i < this.views.size(); i++) {
            View view = (View) this.views.get(i);
            view.setOnTouchListener(this.touchListener);
        }
    }


    public void handleTouch(View view, MotionEvent motionEvent) {
        // Runs on every touch event, moves included, and passes 0 as the last argument.
        this.sheet.onLayoutChild(this.coordinator, this.anchor, 0);
    }
}
