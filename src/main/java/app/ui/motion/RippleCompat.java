/*
 * Static entry points for ripple backgrounds and related view styling. Most calls are forwarded
 * unchanged to RippleCompatImpl; only the hotspot bounds and the ripple colour are handled here
 * directly.
 */
package app.ui.motion;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import decoration.ViewDecorator;

public abstract class RippleCompat {
    public static Drawable createRipple(ColorStateList csl) {
        return RippleCompatImpl.createRipple(csl);
    }

    public static boolean hasRippleBackground(View view) {
        return RippleCompatImpl.hasRippleBackground(view);
    }

    public static boolean canRipple(ViewParent viewParent) {
        return RippleCompatImpl.canRipple(viewParent);
    }

    public static void setBackground(View view, Drawable background) {
        RippleCompatImpl.setBackground(view, background);
    }

    // Insets the hotspot bounds on every side by an eighth of the width.
    public static void setRippleBounds(Drawable background, int l, int t, int r, int b) {
        // Example: l=0, t=0, r=80, b=40 gives wDiv=10 and a hotspot of (10, 10, 70, 30). The
        // vertical inset is also taken from the width, and integer division drops any remainder.
        int wDiv = (r - l) / 8;
        DrawableCompat.setHotspotBounds(background, wDiv + l, wDiv + t, r - wDiv, b - wDiv);
    }

    /**
     * The drawable must be a RippleDrawable, otherwise the cast throws ClassCastException.
     */
    public static void setRippleColor(Drawable ripple, ColorStateList colorList) {
        ((RippleDrawable) ripple).setColor(colorList);
    }

    public static void setTextAppearance(TextView textView, int resourceId) {
        RippleCompatImpl.setTextAppearance(textView, resourceId);
    }

    public static void setViewDecorator(View view, ViewDecorator decorator) {
        RippleCompatImpl.setViewDecorator(view, decorator);
    }

}
