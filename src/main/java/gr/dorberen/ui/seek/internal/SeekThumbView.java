/*
 * Draws a decorator drawable behind a single square text label so the pair can serve as a seek
 * thumb. The constructor reads styled attributes, builds the label, sizes it through updateLabel
 * and creates the ViewDecorator, which reports back to this view. The square side that updateLabel
 * stores in bubbleSize drives both onMeasure and onLayout, so the label text must be set through
 * updateLabel before measuring. The decorator's animation starts on attach and stops on detach,
 * and hide and show are passed on to the parent when it is also a ViewDecorator.Callback.
 */
package gr.dorberen.ui.seek.internal;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.ui.motion.RippleCompat;

import decor.ViewDecorator;

import res.StyleableAttrs;

/**
 * View that used as thumb drawable.
 */
public class SeekThumbView extends ViewGroup implements ViewDecorator.Callback {
    /**
     * Decorator drawn behind the label; its bounds cover the padded content area set in onLayout.
     */
    ViewDecorator spinnerDrawable;
    private TextView label;
    /**
     * Side of the square label, taken from the larger of its measured width and height.
     */
    private int bubbleSize;
    /**
     * Extra pixels added to the measured height below the label.
     */
    private int yOffset;
    public SeekThumbView(Context context, AttributeSet attrs, int defStyleAttr, String text,
                         int size, int offSetY) {
        super(context, attrs, defStyleAttr);
        setVisibility(VISIBLE);

        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        final TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.thumbAttrs, 2130968894,
                2132017776);
        // Truncation happens before doubling: at density 2.0 this is 8*2=16 px, and at density
        // 1.33 it is (int)5.32=5, doubled to 10.
        int textLabelPadding = (int) (4 * metrics.density) * 2;
        int textAppearanceId = attributes.getResourceId(6, 2132017775);

        label = new TextView(context);
        label.setPadding(textLabelPadding, 0, textLabelPadding, 0);
        label.setTextAppearance(context, textAppearanceId);
        label.setGravity(Gravity.CENTER);
        label.setText(text);
        label.setMaxLines(1);
        label.setSingleLine(true);
        RippleCompat.setTextAppearance(label, 5);

        label.setVisibility(INVISIBLE);
        // The same padding is used on all four sides of this view and as the decorator's inset.
        setPadding(textLabelPadding, textLabelPadding, textLabelPadding, textLabelPadding);
        // updateLabel replaces the text set above with a "-"-prefixed value and computes
        // bubbleSize.
        updateLabel(text);
        yOffset = offSetY;
        ColorStateList spinnerColors = attributes.getColorStateList(1);
        spinnerDrawable = new ViewDecorator(spinnerColors, size);
        spinnerDrawable.setCallback(this);
        spinnerDrawable.setCallbackTarget(this);
        spinnerDrawable.setInset(textLabelPadding);
        // When the attribute is absent, the corner radius defaults to 8 dp.
        float bg_corner_radius = attributes.getDimension(2, 8 * metrics.density);
        ViewCompat.B0(this, bg_corner_radius);
        RippleCompat.setViewDecorator(this, spinnerDrawable);
        attributes.recycle();
    }
    @Override
    public void hide() {
        if (getParent() instanceof ViewDecorator.Callback) {
            ((ViewDecorator.Callback) getParent()).hide();
        }
    }
    @Override
    public void show() {
        // The label is created invisible, so this is the point where it first becomes visible.
        label.setVisibility(VISIBLE);
        if (getParent() instanceof ViewDecorator.Callback) {
            ((ViewDecorator.Callback) getParent()).show();
        }
    }

    public void reset() {
        // Stops the animation, hides the label and rewinds the animation, which returns the thumb
        // to its constructed look.
        spinnerDrawable.stop();
        label.setVisibility(INVISIBLE);
        spinnerDrawable.resetAnimation();
    }

    public void restart() {
        // Stops any running animation before starting it again.
        spinnerDrawable.stop();
        spinnerDrawable.startAnimation();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The decorator is drawn before the children so the label paints over it.
        spinnerDrawable.draw(canvas);
        super.dispatchDraw(canvas);
    }

    public void updateLabel(String newValue) {
        DisplayMetrics dMetrics = getResources().getDisplayMetrics();
        // The label's text becomes "-" followed by the given value, and getValue returns it with
        // the prefix.
        label.setText("-" + newValue);

        int measureSpecW = MeasureSpec.makeMeasureSpec(dMetrics.widthPixels, MeasureSpec.AT_MOST);
        int measureSpecH = MeasureSpec.makeMeasureSpec(dMetrics.heightPixels, MeasureSpec.AT_MOST);
        label.measure(measureSpecW, measureSpecH);
        // Forces a square label: a 60x40 px measurement gives bubbleSize 60.
        bubbleSize = Math.max(label.getMeasuredWidth(), label.getMeasuredHeight());
        // Removing and re-adding keeps the label as a single child and applies the new square
        // layout params.
        removeView(label);
        addView(label, new FrameLayout.LayoutParams(bubbleSize, bubbleSize, Gravity.LEFT | Gravity.TOP));
    }

    public void setDrawableSize(int w, int h) {
        // Changes only the decorator's size; measurement still depends on bubbleSize alone.
        spinnerDrawable.setSize(w, h);
    }

    public CharSequence getValue() {
        // Returns the text as shown, including any "-" prefix added by updateLabel.
        return label.getText();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        spinnerDrawable.stop();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int leftPadding = getPaddingLeft();
        int topPadding = getPaddingTop();
        int rightPadding = getWidth() - getPaddingRight();
        int bottomPadding = getHeight() - getPaddingBottom();
        // The label sits at the top-left of the padded area as a bubbleSize square, while the
        // decorator fills the whole padded area.
        label.layout(leftPadding, topPadding, leftPadding + bubbleSize, topPadding + bubbleSize);
        spinnerDrawable.setBounds(leftPadding, topPadding, rightPadding, bottomPadding);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with the incoming specs, but the size reported below ignores those
        // specs.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int labelDim = bubbleSize + getPaddingLeft() + getPaddingRight();
        // The cast applies before the integer division: with bubbleSize 60 and 16 px padding,
        // (int)(84.6-60)=24, 24/2=12, so height is 60+32+12+yOffset and width is 92.
        int height = bubbleSize + getPaddingTop() + getPaddingBottom()
                + (int) (bubbleSize * 1.41f - bubbleSize) / 2 + yOffset;
        setMeasuredDimension(labelDim, height);
    }

    public void setValue(CharSequence text) {
        // Unlike updateLabel, this adds no prefix and does not recompute bubbleSize.
        label.setText(text);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Returning true for the decorator lets its invalidation requests redraw this view.
        return who == spinnerDrawable || super.verifyDrawable(who);
    }
}
