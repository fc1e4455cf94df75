/*
 * Android view helpers: circle drawables, color arithmetic, dp and px conversion, background
 * coloring with optional animation, fade-based visibility changes, seek bar styling, bitmap
 * rendering, drawable tinting, and lookup of drawable resources by game code or tab type. The
 * background setters route animated changes through animateBackgroundColor. Fades finish through
 * hideView and showView. Color strings go through Color.parseColor, and the methods that catch
 * parse failures print them rather than rethrow.
 */
package app.jalvedor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.github.florent37.viewanimator.ViewAnimator;

import gr.dorberen.R;

import gr.dorberen.ui.seek.internal.DiscreteSeekBar;

public abstract class ViewUtils {

    /**
     * The oval fills the drawable's bounds, and i is a packed ARGB color.
     */
    public static ShapeDrawable createCircleDrawable(int i) {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        shapeDrawable.getPaint().setColor(i);
        return shapeDrawable;
    }

    /**
     * The intrinsic width and height let layouts size the circle without explicit bounds, and let
     * drawableToBitmap render it.
     */
    public static ShapeDrawable createSizedCircleDrawable(int width, int height, int color) {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        shapeDrawable.setIntrinsicHeight(height);
        shapeDrawable.setIntrinsicWidth(width);
        shapeDrawable.getPaint().setColor(color);
        return shapeDrawable;
    }

    /**
     * Scales each RGB channel down by factor and returns an opaque color, dropping the input's
     * alpha; with factor 0.1, a red of 200 becomes 180. Channels below zero clamp to 0, and 0 is
     * returned if one of the caught exceptions occurs.
     */
    public static int darkenColor(int color, float factor) {
        int darkened = 0;
        try {
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            float redValue = red;
            int newRed = (int) (redValue - (redValue * factor));
            float greenValue = green;
            int newGreen = (int) (greenValue - (greenValue * factor));
            float blueValue = blue;
            int newBlue = (int) (blueValue - (blueValue * factor));
            darkened = Color.rgb(newRed < 0 ? 0 : newRed, newGreen < 0 ? 0 : newGreen, newBlue < 0 ? 0 : newBlue);
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
        }
        return darkened;
    }

    private static void animateBackgroundColor(View view, int toColor, int duration) {
        Drawable background = view.getBackground();
        // The animation starts from the current plain background color, or from 0 (fully
        // transparent) when the background is not a ColorDrawable.
        int color = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
        ViewAnimator.animate(view).backgroundColor(color, toColor).duration((long) duration).start();
    }

    /**
     * Truncates toward zero: at density 2.625, 10 dp gives 26.25 and so 26 px.
     */
    public static int dpToPx(Context context, int i) {
        return (int) (context.getResources().getDisplayMetrics().density * ((float) i));
    }

    /**
     * Also truncates: 27 px at density 2.625 gives 10.28 and so 10 dp.
     */
    public static int pxToDp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density);
    }

    /**
     * A null amount hides the view with INVISIBLE, so it keeps its layout space. Otherwise the
     * euro text from formatEuroDecimal is shown.
     */
    public static void setAmountText(TextView textView, Double amount) {
        if (amount != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(FormatUtils.formatEuroDecimal(amount.doubleValue()));
            return;
        }
        textView.setVisibility(View.INVISIBLE);
    }

    /**
     * A string that Color.parseColor rejects is printed and leaves the background unchanged.
     * Animated changes run for 300 ms.
     */
    public static void setBackgroundColorFromHex(View view, String str, boolean animate) {
        if (view == null || str == null) {
            return;
        }
        try {
            int parseColor = Color.parseColor(str);
            if (!animate) {
                view.setBackgroundColor(parseColor);
            } else {
                animateBackgroundColor(view, parseColor, 300);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (StringIndexOutOfBoundsException e2) {
            e2.printStackTrace();
        }
    }

    public static void setBackgroundColorSafe(View view, int i, boolean animate) {
        if (view == null) {
            return;
        }
        try {
            if (!animate) {
                view.setBackgroundColor(i);
            } else {
                animateBackgroundColor(view, i, 300);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (StringIndexOutOfBoundsException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Acts only on a change. Showing a view that is not VISIBLE fades it in over duration. Hiding
     * a view that is not GONE fades it out over a fixed 100 ms. Other combinations return without
     * animating.
     */
    public static void setVisibleAnimated(View view, boolean visible, int duration) {
        if (!visible || view.getVisibility() == View.VISIBLE) {
            if (visible || view.getVisibility() == View.GONE) {
                return;
            }
            ViewAnimator.animate(view).fadeOut().onStop(() -> hideView(view)).duration(100L).start();
            return;
        }
        ViewAnimator.animate(view).fadeIn().onStart(() -> showView(view)).duration((long) duration).start();
    }

    public static void styleSeekBar(DiscreteSeekBar discreteSeekBar, int i) {
        if (discreteSeekBar != null) {
            discreteSeekBar.setIndicatorPopupEnabled(false);
            discreteSeekBar.setScrubberColor(i);
            discreteSeekBar.setRippleColor(i);
            discreteSeekBar.setThumbColor(i, i);
            // The track uses the thumb color at half its alpha, so it reads lighter than the
            // thumb.
            discreteSeekBar.setTrackColor(scaleAlpha(i, 0.5f));
        }
    }

    public static void applyStateColors(View view, String color) {
        if(view == null) {
            return;
        }

        try { // setting colors on background
            // StateListDrawable picks the first matching entry, so pressed is listed before
            // selected, and the empty state set comes last as the white fallback. A pressed view
            // shows the color darkened by 10%.
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(darkenColor(Color.parseColor(color), .10f)));
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(Color.parseColor(color)));
            stateListDrawable.addState(new int[]{}, ContextCompat.getDrawable(view.getContext(), R.color.white));
            view.setBackground(stateListDrawable);
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        }

    }

    /**
     * Only the alpha channel is scaled, and the cast truncates, so 255 times 0.5 gives 127.
     */
    public static int scaleAlpha(int color, float scalePercent) {
        return Color.argb((int) (Color.alpha(color) * scalePercent), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static Bitmap drawableToBitmap (Context context, Drawable drawable) {
        Bitmap bitmap = null;

        if (drawable != null) {
            // The bitmap takes the drawable's intrinsic size, which must be positive for
            // Bitmap.createBitmap to accept it. A null drawable gives a null bitmap.
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        return bitmap;
    }

    public static int parseColorOrDefault(String color) {
        // Falls back to -1 when the string does not parse; as a packed ARGB int, -1 is opaque
        // white.
        int colorInt = -1;

        try {
            colorInt = Color.parseColor(color);
        } catch (StringIndexOutOfBoundsException | IllegalArgumentException e) {
            e.printStackTrace();
        }

        return colorInt;
    }

    public static int applyAlphaToHex(String color, double alpha) {
        // Expects a "#RRGGBB" string and an alpha from 0 to 1. For example, alpha 0.5 rounds to
        // 128, which is hex "80", so "#ff0000" becomes "#80ff0000".
        long alphaValue = Math.round(alpha * 255.0);
        String hex = Long.toHexString(alphaValue);
        // Pads single-digit values: alpha 0.02 rounds to 5, which gives "05".
        if (hex.length() == 1) {
            hex = "0" + hex;
        }

        // puts the alpha byte right after the '#'
        return parseColorOrDefault(color.replace("#", "#" + hex));
    }

    // drawable resource ids by game code
    public static int getIconForCode(String drawId) {
        // Codes without an entry fall back to the 1100 icon. A null code throws
        // NullPointerException from the string switch.
        switch (drawId) {
            case "5103":
                return R.drawable.ic_game_5103;
            case "5104":
                return R.drawable.ic_game_5104;
            case "2101":
                return R.drawable.ic_game_2101;
            case "1100":
                return R.drawable.ic_game_1100;
            case "2100":
                return R.drawable.ic_game_2100;
            case "5106":
                return R.drawable.ic_game_5106;
            default:
                return R.drawable.ic_game_1100;
        }
    }

    // drawable resource ids by game code
    public static int getLogoForCode(String code) {
        // Unlisted codes get the same logo as code "1100".
        switch (code) {
            case "1110":
                return R.drawable.logo_game_1110;
            case "2100":
                return R.drawable.logo_game_2100;
            case "2101":
                return R.drawable.logo_game_2101;
            case "3101":
                return R.drawable.logo_game_3101;
            case "5103":
                return R.drawable.logo_game_5103;
            case "5104":
                return R.drawable.logo_game_5104;
            case "5106":
                return R.drawable.logo_game_5106;
            case "15104":
                return R.drawable.logo_game_15104;
            case "151041":
                return R.drawable.logo_game_151041;
            case "151042":
                return R.drawable.logo_game_151042;
            case "6000":
                return R.drawable.logo_game_6000;
            case "5105":
                return R.drawable.logo_game_5105;
            case "8888":
                return R.drawable.logo_game_8888;
            case "7777":
                return R.drawable.logo_game_7777;
            case "9999":
                return R.drawable.logo_game_9999;
            case "1100":
            default:
                return R.drawable.logo_game_1100;
        }
    }

    // banner placeholders of the lobby's web-game pages, by layout
    public static int getLeftBannerPlaceholder() {
        return R.drawable.banner_placeholder_left;
    }

    public static int getRightBannerPlaceholder() {
        return R.drawable.banner_placeholder_right;
    }

    public static int getDefaultBannerPlaceholder() {
        return R.drawable.banner_placeholder_default;
    }

    public static int getBannerPlaceholder151041() {
        return R.drawable.banner_placeholder_151041;
    }

    public static int getBannerPlaceholder151042() {
        return R.drawable.banner_placeholder_151042;
    }

    public static int getIconForType(int drawId) {

        // Tab types 1 to 3 have their own icons, and any other value gets the 1100 game logo.
        switch (drawId) {
            case 1:
                return R.drawable.ic_tab_type_1;
            case 2:
                return R.drawable.ic_tab_type_2;
            case 3:
                return R.drawable.ic_tab_type_3;
            default:
                return R.drawable.logo_game_1100;
        }
    }

    /**
     * Runs when the fade-out stops, so the view leaves the layout only after it has faded.
     */
    private static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Runs as the fade-in starts, so the view is visible while its alpha animates.
     */
    private static void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static Drawable tintDrawable(Context context, int colorInt, int drawableInt) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableInt);
        if (drawable != null) {
            // The drawable is wrapped and mutated before tinting, so the tint does not change
            // other drawables loaded from the same resource. Null is returned when the resource
            // cannot be loaded.
            final Drawable wrapped = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(wrapped.mutate(), colorInt);
            return wrapped;
        }

        return null;
    }

    public static Drawable tintDrawableFromColorRes(Context context, int colorRes, int drawableInt) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableInt);
        if (drawable != null) {
            final Drawable wrapped = DrawableCompat.wrap(drawable);
            // Resolves the color resource to a color int first, then tints the same way as
            // tintDrawable.
            int colorInt = ContextCompat.getColor(context, colorRes);
            DrawableCompat.setTint(wrapped.mutate(), colorInt);
            return wrapped;
        }

        return null;
    }

}
