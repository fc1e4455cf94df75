package anim;

import android.view.View;

import com.github.florent37.viewanimator.AnimationBuilder;
import com.github.florent37.viewanimator.ViewAnimator;

/** com.github.florent37.viewanimator.ViewAnimator under the name the code uses. */
public final class ViewAnimations {
    private final AnimationBuilder builder;

    private ViewAnimations(AnimationBuilder builder) {
        this.builder = builder;
    }

    /** ViewAnimator.animate. */
    public static ViewAnimations animate(View... views) {
        return new ViewAnimations(ViewAnimator.animate(views));
    }

    /** A fade; the values come from {@link #alpha}. */
    public ViewAnimations fade() {
        return this;
    }

    /** AnimationBuilder.alpha. */
    public ViewAnimations alpha(float... alpha) {
        builder.alpha(alpha);
        return this;
    }

    /** AnimationBuilder.duration. */
    public ViewAnimations duration(long duration) {
        builder.duration(duration);
        return this;
    }

    /** AnimationBuilder.start. */
    public ViewAnimator start() {
        return builder.start();
    }
}
