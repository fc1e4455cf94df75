/*
 * Extends BottomSheetBehavior with two things. On a touch-down inside any registered touch view,
 * the sheet does not intercept, so that view keeps the gesture. setCallback adapts the sheet's
 * callbacks to the simpler interface declared here. from looks up the instance from a sheet view,
 * the same way the library's own from does.
 */
package gr.dorberen.views.jalvedor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom sheet behaviour of the bet-slip sheet. Touches that start on one of the touch views
 * stay with that view (it drags itself) instead of moving the sheet, and state changes go to one
 * callback.
 */
public class BottomSheetBehaviorv2 extends BottomSheetBehavior<View> {

    /** Receives the sheet's slide offsets and state changes. */
    public interface BottomSheetCallback {
        void onSlide(View view, float slideOffset);

        void onStateChanged(View view, int newState);
    }

    /**
     * Starts empty, so until setTouchViews is called the sheet behaves exactly like its
     * superclass.
     */
    private List touchViews = new ArrayList();

    public BottomSheetBehaviorv2() {
        super();
    }

    public BottomSheetBehaviorv2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The behaviour of a CoordinatorLayout child whose layout_behavior is this class. */
    public static BottomSheetBehaviorv2 from(View view) {
        // The view must be a direct child of a CoordinatorLayout.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        // Throws unless the layout_behavior is this class or a subclass of it.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof BottomSheetBehaviorv2)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehaviorv2");
        }
        return (BottomSheetBehaviorv2) behavior;
    }

    public void setCallback(final BottomSheetCallback callback) {
        // Each call adds one more adapter and none are removed here, so calling it twice reports
        // every change twice.
        addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                callback.onStateChanged(bottomSheet, newState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                callback.onSlide(bottomSheet, slideOffset);
            }
        });
    }

    public void setTouchViews(List views) {
        // The list is stored as given, not copied; its elements must be Views inside the
        // CoordinatorLayout.
        this.touchViews = views;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull View child,
                                         @NonNull MotionEvent event) {
        // Only the touch-down is checked; the touch views decide only where a gesture starts.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (Object view : touchViews) {
                // Returning false on a down inside a touch view leaves the gesture with that view
                // instead of dragging the sheet.
                if (parent.isPointInChildBounds((View) view, (int) event.getX(), (int) event.getY())) {
                    return false;
                }
            }
        }
        // Touches elsewhere get the normal sheet handling.
        return super.onInterceptTouchEvent(parent, child, event);
    }
}
