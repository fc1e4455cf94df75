/*
 * Lets a view be dragged by the finger inside a bounding rectangle, then springs it horizontally
 * toward one of two edge positions on release. GestureDetector callbacks record the start point,
 * move the view and track whether it overlaps a target rectangle, which shrinks it through the
 * DragCallback. The owner must call onRelease when the finger lifts, because the detector has no
 * such callback. setOpen and animateToMiddle move the view with a separate pair of X and Y
 * springs, and the dragging flag keeps animateToMiddle from running during a drag.
 */
package app.touch;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

public class DragGestureListener extends GestureDetector.SimpleOnGestureListener {

    private View view;

    /**
     * True from onDown until onRelease or a single tap.
     */
    private boolean dragging;

    /**
     * Bouncier spring used only for the release snap; the next touch down cancels it.
     */
    private SpringAnimation snapAnimationX;

    private SpringAnimation moveAnimationX;

    private SpringAnimation moveAnimationY;

    private DragCallback callback;

    private float minPosition;

    private float maxPosition;

    /**
     * True while the view overlaps target, so the shrink runs once per entry and a release counts
     * as a drop.
     */
    private boolean scaled;

    private float startX;

    private float startY;

    private boolean expanded;

    /**
     * Action of the latest event seen; if it is still ACTION_DOWN at release, no scroll happened.
     */
    private int lastAction;

    private Rect bounds;

    private Rect target;

    private DynamicAnimation.OnAnimationUpdateListener updateListener;

    public DragGestureListener(View view, DragCallback callback, float minPosition, float maxPosition,
                               Rect bounds, Rect target) {
        this.view = view;
        this.callback = callback;
        this.minPosition = minPosition;
        this.maxPosition = maxPosition;
        this.bounds = bounds;
        this.target = target;
        expanded = false;
        dragging = false;

        // On every frame of the snap spring, onSpringUpdate resets the scale to normal.
        updateListener = (animation, value, velocity) -> onSpringUpdate(animation, value, velocity);
    }

    private void animateToEdge(float edge) {

        if (snapAnimationX == null) {
            // Each spring is built once and reused, so a new target redirects the running spring
            // instead of starting a fresh one.
            snapAnimationX = new SpringAnimation(view, DynamicAnimation.TRANSLATION_X, 0);
        }

        snapAnimationX.addUpdateListener(updateListener);

        snapAnimationX.getSpring().setStiffness(200);
        snapAnimationX.getSpring().setDampingRatio(0.5f);
        snapAnimationX.animateToFinalPosition(-edge);

    }

    private void animateTo(float destinationX, float destinationY) {

        if (moveAnimationX == null) {
            moveAnimationX = new SpringAnimation(view, DynamicAnimation.TRANSLATION_X, 0);
        }

        if (moveAnimationY == null) {
            moveAnimationY = new SpringAnimation(view, DynamicAnimation.TRANSLATION_Y, 0);
        }

        moveAnimationX.getSpring().setStiffness(200);
        moveAnimationX.getSpring().setDampingRatio(0.75f);

        moveAnimationY.getSpring().setStiffness(200);
        moveAnimationY.getSpring().setDampingRatio(0.75f);

        moveAnimationX.animateToFinalPosition(destinationX);
        moveAnimationY.animateToFinalPosition(destinationY);
    }

    private void applyScale(float scaleX, float scaleY, int duration, boolean force) {
        if (scaleY != view.getScaleX()) {
            this.callback.animateScale(force, scaleX, scaleY, duration);
        }
    }

    /**
     * A release while scaled counts as a drop on target: onDragEnd fires and the flag resets;
     * otherwise dragging is only switched off.
     */
    private boolean finishDrag() {
        if (scaled) {
            callback.onDragEnd();
            scaled = false;
            return true;
        }
        callback.setDraggingEnabled(false);
        return false;
    }

    private void updateHighlight(int left, int top, int right, int bottom) {
        callback.setDraggingEnabled(true);

        if (target.intersects(left, top, right, bottom)) {
            if (!scaled) {
                scaled = true;
                applyScale(1.1f, 0.3f, 100, true);
            }
        } else {
            scaled = false;
            applyScale(1f, 1f, 100, false);
        }
    }

    public void setOpen(boolean open, int center, boolean animate){
        if(this.expanded != open){

            if(open){
                // Example: a center of 300 and a width of 100 give an offset of 250, which is
                // negated to a Y translation of -250.
                float offset = center - view.getWidth() / 2;
                offset = -offset;
                animateTo(-maxPosition, offset);
            }else {

                if(animate) {
                    animateToMiddle();
                }
            }
            this.expanded = open;
        }
    }

    public void animateToMiddle(){
        if(!dragging) {
            // top minus bottom is negative; for top 0 and bottom 1000 it is -1000, halved to -500,
            // and the Y target becomes -500 + -250 = -750.
            int half = bounds.top-bounds.bottom;
            half = half / 2;
            animateTo(-maxPosition, half+half/2);
        }
    }

    public void onRelease(MotionEvent event){


        dragging = false;

        // A tap with no scroll leaves lastAction at ACTION_DOWN and skips finishDrag.
        if(lastAction != MotionEvent.ACTION_DOWN) {
            finishDrag();
        }

        callback.setDraggingEnabled(false);

        lastAction = event.getAction();

        float distanceX = view.getX() - maxPosition;

        float distanceY = minPosition - view.getX();

        // Example with minPosition 0 and maxPosition 800: x 300 gives -500 and -300 and picks 0,
        // while x 600 gives -200 and -600 and picks 800.
        float edge = distanceX < distanceY ? minPosition : maxPosition;


        animateToEdge(edge);
    }

    @Override
    public boolean onDown(MotionEvent event) {

        dragging = true;

        if(expanded){
            this.callback.setExpanded(false, false);
        }

        // Stops the snap so it does not pull against the new touch.
        if (snapAnimationX != null && snapAnimationX.isRunning()) {
            snapAnimationX.cancel();
        }

        startX = view.getX();
        startY = view.getY();
        lastAction = event.getAction();
        // Returning true claims the gesture, so the detector keeps sending scroll and tap events.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        dragging = true;
        // The position is the start point plus the raw finger travel since the down event, so it
        // stays correct across successive moves.
        float x = startX + e2.getRawX() - e1.getRawX();
        float y = startY + e2.getRawY() - e1.getRawY();

        lastAction = e2.getAction();

        int left = (int) x;
        int top = (int) y;
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();

        // Each axis moves only if the whole view stays strictly inside bounds; with bounds.right
        // 1000 and a width of 100, x 950 is rejected, but Y can still move.
        if(left > bounds.left && right < bounds.right) {
            view.setX(x);
        }

        if(top > bounds.top && bottom < bounds.bottom){
            view.setY(y);
        }

        updateHighlight(left, top, right, bottom);

        return true;
    }


    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        dragging = false;

        // Asks the owner to toggle; the expanded field itself changes only in setOpen.
        this.callback.setExpanded(!expanded, true);

        return true;
    }

    private void onSpringUpdate(DynamicAnimation<?> animation, float value, float velocity) {
        applyScale(1f, 1f, 100, false);
    }
}
