/*
 * Implements FloatAnimator on top of an Android ValueAnimator.ofFloat and forwards cancel, the
 * running check, duration and start directly to it.
 */
package app.ui.motion;

import android.animation.ValueAnimator;

public class ValueFloatAnimator extends FloatAnimator {
    ValueAnimator animator;

    public ValueFloatAnimator(float start, float stop, FloatUpdateListener listener) {
        animator = ValueAnimator.ofFloat(start, stop);
        animator.addUpdateListener((ValueAnimator.AnimatorUpdateListener) animation -> {
            // For an ofFloat animator, getAnimatedValue returns a boxed Float, so the cast unboxes
            // it before each frame's value is passed to the listener.
            listener.onUpdate((float) animation.getAnimatedValue());
        });
    }

    @Override
    public void cancel() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void setDuration(int duration) {
        // The int duration widens to the long milliseconds that ValueAnimator expects.
        animator.setDuration(duration);
    }

    @Override
    public void start() {
        animator.start();
    }
}
