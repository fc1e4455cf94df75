/*
 * Abstracts a float animation from a start value to a stop value that reports each frame's value
 * to a listener. create always returns the ValueAnimator-backed subclass, and the package-private
 * constructor keeps subclasses inside this package.
 */
package app.ui.motion;

public abstract class FloatAnimator {
    FloatAnimator() {}

    public static final FloatAnimator create(float start, float stop, FloatUpdateListener listener) {
        return new ValueFloatAnimator(start, stop, listener);
    }

    public abstract void cancel();

    public abstract boolean isRunning();

    public abstract void setDuration(int duration);

    public abstract void start();


    public interface FloatUpdateListener {
        void onUpdate(float value);
    }
}
