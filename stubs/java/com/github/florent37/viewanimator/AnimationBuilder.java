/* Stand-in for com.github.florent37:viewanimator (not served by the registry): called members only. */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/** The animations of a group of views within a {@link ViewAnimator}. */
public class AnimationBuilder {
    private final ViewAnimator viewAnimator;
    private final View[] views;
    private final List<Object[]> properties = new ArrayList<>();
    private final List<Animator> createdAnimators = new ArrayList<>();
    private boolean dp;

    AnimationBuilder(ViewAnimator viewAnimator, View... views) {
        this.viewAnimator = viewAnimator;
        this.views = views;
    }

    private AnimationBuilder property(String name, float... values) {
        properties.add(new Object[]{name, values});
        return this;
    }

    List<Animator> createAnimators() {
        createdAnimators.clear();
        for (final View view : views) {
            for (Object[] property : properties) {
                String name = (String) property[0];
                float[] values = (float[]) property[1];
                if ("width".equals(name) || "height".equals(name)) {
                    createdAnimators.add(sizeAnimator(view, "width".equals(name), values));
                } else if ("scale".equals(name)) {
                    createdAnimators.add(ObjectAnimator.ofFloat(view, "scaleX", values));
                    createdAnimators.add(ObjectAnimator.ofFloat(view, "scaleY", values));
                } else if ("backgroundColor".equals(name)) {
                    int[] colors = new int[values.length];
                    for (int i = 0; i < values.length; i++) {
                        colors[i] = Float.floatToRawIntBits(values[i]);
                    }
                    ObjectAnimator animator = ObjectAnimator.ofInt(view, "backgroundColor", colors);
                    animator.setEvaluator(new ArgbEvaluator());
                    createdAnimators.add(animator);
                } else {
                    createdAnimators.add(ObjectAnimator.ofFloat(view, name, values));
                }
            }
        }
        return createdAnimators;
    }

    private Animator sizeAnimator(final View view, final boolean width, float... values) {
        float density = view.getContext().getResources().getDisplayMetrics().density;
        float[] pixels = values.clone();
        if (dp) {
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] *= density;
            }
        }
        ValueAnimator animator = ValueAnimator.ofFloat(pixels);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                return;
            }
            int size = (int) (float) (Float) animation.getAnimatedValue();
            if (width) {
                params.width = size;
            } else {
                params.height = size;
            }
            view.setLayoutParams(params);
        });
        return animator;
    }

    public AnimationBuilder andAnimate(View... views) {
        return viewAnimator.addAnimationBuilder(views);
    }

    public AnimationBuilder thenAnimate(View... views) {
        return viewAnimator.thenAnimate(views);
    }

    public AnimationBuilder dp() {
        // Here the flag converts only width and height values, all of the builder's whatever the
        // call order, while the library converts the values of every property call made after
        // dp().
        dp = true;
        return this;
    }

    public AnimationBuilder alpha(float... alpha) {
        return property("alpha", alpha);
    }

    public AnimationBuilder scale(float... scale) {
        return property("scale", scale);
    }

    public AnimationBuilder translationX(float... x) {
        return property("translationX", x);
    }

    public AnimationBuilder translationY(float... y) {
        return property("translationY", y);
    }

    public AnimationBuilder rotation(float... rotation) {
        return property("rotation", rotation);
    }

    public AnimationBuilder width(float... width) {
        return property("width", width);
    }

    public AnimationBuilder backgroundColor(int... colors) {
        float[] values = new float[colors.length];
        for (int i = 0; i < colors.length; i++) {
            values[i] = Float.intBitsToFloat(colors[i]);
        }
        return property("backgroundColor", values);
    }

    public AnimationBuilder fadeIn() {
        return alpha(0f, 0.25f, 0.5f, 0.75f, 1f);
    }

    public AnimationBuilder fadeOut() {
        return alpha(1f, 0.75f, 0.5f, 0.25f, 0f);
    }

    public AnimationBuilder duration(long duration) {
        viewAnimator.duration = duration;
        return this;
    }

    public AnimationBuilder startDelay(long startDelay) {
        viewAnimator.startDelay = startDelay;
        return this;
    }

    public AnimationBuilder interpolator(Interpolator interpolator) {
        viewAnimator.interpolator = interpolator;
        return this;
    }

    public AnimationBuilder accelerate() {
        return interpolator(new AccelerateInterpolator());
    }

    public AnimationBuilder decelerate() {
        return interpolator(new DecelerateInterpolator());
    }

    public AnimationBuilder onStart(AnimationListener.Start listener) {
        viewAnimator.startListener = listener;
        return this;
    }

    public AnimationBuilder onStop(AnimationListener.Stop listener) {
        viewAnimator.stopListener = listener;
        return this;
    }

    public ViewAnimator start() {
        return viewAnimator.start();
    }
}
