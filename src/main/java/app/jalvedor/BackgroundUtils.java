/*
 * Builds view backgrounds and text colours at run time from resources. createBackground does the
 * core work: it loads the drawable, mutates it, and fills it through GradientDrawable.setColor or
 * by tinting a wrapped copy. createSelectedBackground adds a stroke on top of that, and the
 * remaining one-line methods only forward to these two.
 */
package app.jalvedor;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Backgrounds built from a shape drawable resource, filled (and optionally outlined) with colours
 * known only at run time. Each call mutates its own copy, so views never share one state.
 */
public class BackgroundUtils {

    /**
     * Outline width in dp; ViewUtils.dpToPx turns it into pixels for the current screen on each
     * call.
     */
    private static final int STROKE_DP = 2;

    /** Text colours: the first colour resource when selected, the second otherwise. */
    public static ColorStateList createColorStateList(Context context, int selectedColorRes, int colorRes) {
        // Order matters here: ColorStateList takes the first state set that matches, and the empty
        // set matches every state, so it has to come last as the fallback.
        return new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{ContextCompat.getColor(context, selectedColorRes), ContextCompat.getColor(context, colorRes)});
    }

    /** The drawable filled with the colour. */
    public static Drawable createBackground(Context context, int color, int drawableRes) {
        // mutate gives this drawable its own state, so setting a colour here leaves other
        // drawables from the same resource unchanged.
        Drawable drawable = AppCompatResources.getDrawable(context, drawableRes).mutate();
        // A shape drawable takes its fill colour directly. Any other drawable, such as a vector or
        // a bitmap, is wrapped and tinted instead, which colours its whole opaque area.
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(color);
        } else {
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(drawable, color);
        }
        return drawable;
    }

    /** The drawable filled with fillColor and outlined with strokeColor. */
    public static Drawable createSelectedBackground(Context context, int fillColor, int strokeColor, int drawableRes) {
        Drawable drawable = createBackground(context, fillColor, drawableRes);
        // Only a shape drawable can take a stroke; for any other kind the result is just the
        // tinted fill, and strokeColor is ignored.
        if (drawable instanceof GradientDrawable) {
            int width = ViewUtils.dpToPx(context, STROKE_DP);
            ((GradientDrawable) drawable).setStroke(width, strokeColor);
        }
        return drawable;
    }

    /**
     * This and the four methods below only forward: the first four give what createBackground
     * gives, and outlinedDrawable gives what createSelectedBackground gives.
     */
    public static Drawable createColoredBackground(Context context, int color, int drawableRes) {
        return createBackground(context, color, drawableRes);
    }

    public static Drawable createColoredDrawable(Context context, int color, int drawableRes) {
        return createBackground(context, color, drawableRes);
    }

    public static Drawable createBackgroundDrawable(Context context, int color, int drawableRes) {
        return createBackground(context, color, drawableRes);
    }

    public static Drawable filledDrawable(Context context, int color, int drawableRes) {
        return createBackground(context, color, drawableRes);
    }

    public static Drawable outlinedDrawable(Context context, int fillColor, int strokeColor, int drawableRes) {
        return createSelectedBackground(context, fillColor, strokeColor, drawableRes);
    }
}
