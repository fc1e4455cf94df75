/*
 * Wraps the platform SeekBar. The constructor installs one internal change listener, which
 * forwards every callback, with this bar as the source, to whichever OnProgressChangeListener is
 * set at that moment. The colour setters turn single colours into tint lists. Clamping to the
 * range comes from SeekBar.
 */
package gr.dorberen.ui.seek.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Seek bar over whole values from 0 to max: a value set outside that range is clamped to it, and
 * lowering max pulls the value down with it. Changes, and the start and end of a drag, go to the
 * OnProgressChangeListener. The value popup of the thumb can be switched off.
 */
public class DiscreteSeekBar extends SeekBar {

    /**
     * Same three callbacks as OnSeekBarChangeListener, but the source is typed as DiscreteSeekBar.
     */
    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(DiscreteSeekBar seekBar);

        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }

    /**
     * Stays null until it is set; callbacks that arrive while it is null are dropped.
     */
    private OnProgressChangeListener listener;
    /**
     * Starts true; only the setter below changes it.
     */
    private boolean indicatorPopupEnabled = true;

    public DiscreteSeekBar(Context context) {
        this(context, null);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        // Uses the platform seek bar style as the default style attribute, so the bar looks like a
        // standard SeekBar.
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The forwarder is installed once. Calling setOnSeekBarChangeListener on this bar would
        // replace it and silence the OnProgressChangeListener.
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    // fromUser is passed on unchanged: true for a drag, false for setProgress.
                    listener.onProgressChanged(DiscreteSeekBar.this, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(DiscreteSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(DiscreteSeekBar.this);
                }
            }
        });
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public void setIndicatorPopupEnabled(boolean enabled) {
        this.indicatorPopupEnabled = enabled;
    }

    public boolean isIndicatorPopupEnabled() {
        return indicatorPopupEnabled;
    }

    /** Colour of the track left of the thumb. */
    public void setScrubberColor(int color) {
        setProgressTintList(ColorStateList.valueOf(color));
    }

    /** Colour of the track right of the thumb. */
    public void setTrackColor(int color) {
        setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }

    /** Colour of the touch feedback around the thumb. */
    public void setRippleColor(int color) {
        setBackgroundTintList(ColorStateList.valueOf(color));
    }

    /** Thumb colour at rest and while pressed. */
    public void setThumbColor(int startColor, int pressedColor) {
        // A ColorStateList uses the first state set that matches. The empty set matches
        // everything, so it must come after the pressed entry, or the pressed colour would never
        // show.
        setThumbTintList(new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {}},
                new int[]{pressedColor, startColor}));
    }
}
