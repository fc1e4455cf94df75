/*
 * Draws a round badge showing a number, with a smaller circle in its upper area showing a count
 * whenever the count is above zero. Callers set sizes, typeface and values through the setters,
 * and onMeasure sizes the view from the main diameter plus half the count circle size. onDraw
 * passes every color field to ContextCompat.getColor on each pass, so those fields must hold color
 * resource ids. Only setSelected asks for a redraw itself; the other setters just store values for
 * the next measure or draw pass.
 */
package app.badge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import gr.dorberen.R;
import res.StyleableAttrs;

public class BadgeView extends View {

    /**
     * Paint for the main circle; onDraw switches its style and color on every pass according to
     * the selected flag.
     */
    private Paint circlePaint;

    private int selectedStrokeColor;

    private int unselectedFillColor;

    /**
     * Value drawn in the centre of the main circle, turned into text with String.valueOf on each
     * draw.
     */
    private int number;

    private int numberTextColor;

    private int countTextColor;

    private TextPaint numberTextPaint;

    private Rect numberBounds;

    private Paint countCirclePaint;

    private TextPaint countTextPaint;

    private Rect countBounds;

    /**
     * The small count circle and its text are drawn only while this is above zero; zero or a
     * negative value hides them.
     */
    private long count;

    private float textSize;

    private float countTextSize;

    private Typeface typeface;

    /**
     * Main circle diameter in pixels; zero makes onMeasure fall back to a 50-pixel size.
     */
    private int diameter;

    /**
     * Base size of the count circle: it sets the circle's position offsets, and the drawn radius
     * is a third of it.
     */
    private int countSize;

    /**
     * Chooses an outlined (true) or filled (false) main circle in onDraw.
     */
    private boolean selected;

    private int countCircleColor;

    /**
     * The defaults are color resource ids; init(null) then builds the paints without reading any
     * XML attributes.
     */
    public BadgeView(Context context) {
        super(context);

        selectedStrokeColor = R.color.badge_accent;

        unselectedFillColor = R.color.white;

        countCircleColor = R.color.badge_count_circle;

        numberTextColor = R.color.badge_accent;

        countTextColor = R.color.badge_accent;

        init(null);
    }

    private void init(AttributeSet attributeSet) {

        if (attributeSet != null) {
            TypedArray a = getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.BADGE_VIEW);

            try {
                numberTextColor = a.getInt(4, R.color.badge_accent);
                countTextColor = a.getInt(1, R.color.badge_accent);
                selectedStrokeColor = a.getInt(6, R.color.badge_accent);
                unselectedFillColor = a.getInt(5, R.color.white);
                countCircleColor = a.getInt(0, R.color.badge_count_circle);
            } catch (Exception e) {

                e.printStackTrace();
            }
            // Recycled after the try block, so the TypedArray is released even when reading an
            // attribute throws.
            a.recycle();
        }

        circlePaint = new Paint();
        numberTextPaint = new TextPaint();

        countCirclePaint = new Paint();
        countTextPaint = new TextPaint();

        numberBounds = new Rect();
        countBounds = new Rect();

        circlePaint.setAntiAlias(true);
        numberTextPaint.setAntiAlias(true);

        countCirclePaint.setAntiAlias(true);
        countTextPaint.setAntiAlias(true);

        // Centre alignment makes the x given to drawText the middle of the text, so each label
        // centres on its circle's x.
        numberTextPaint.setTextAlign(Paint.Align.CENTER);
        countTextPaint.setTextAlign(Paint.Align.CENTER);

        selected = false;
    }

    /**
     * textColor must be a color resource id, because onDraw passes it to ContextCompat.getColor.
     */
    public void setNumberStyle(int number, int textColor) {

        this.number = number;
        this.numberTextColor = textColor;
    }

    /**
     * Stores values only; set these before layout, since onMeasure reads countSize.
     */
    public void setCountStyle(int diameter, float textSize) {
        this.countSize = diameter;
        this.countTextSize = textSize;
    }

    public void setCircleStyle(int diameter, float textSize, Typeface typeface) {
        this.diameter = diameter;
        this.textSize = textSize;
        this.typeface = typeface;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        numberTextPaint.setTypeface(typeface);
        countTextPaint.setTypeface(typeface);

        if (selected) {
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setColor(ContextCompat.getColor(getContext(), selectedStrokeColor));
        } else {
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setColor(ContextCompat.getColor(getContext(), unselectedFillColor));
        }

        numberTextPaint.setColor(ContextCompat.getColor(getContext(), numberTextColor));

        countCirclePaint.setColor(ContextCompat.getColor(getContext(), countCircleColor));

        countTextPaint.setColor(ContextCompat.getColor(getContext(), countTextColor));

        numberTextPaint.setTextSize(textSize);

        countTextPaint.setTextSize(countTextSize);

        // The division is on ints before widening: a width of 101 gives cx 50.0, not 50.5.
        float cx = getMeasuredWidth() / 2;

        float cy = getMeasuredHeight() / 2;

        numberTextPaint.getTextBounds(String.valueOf(number), 0, String.valueOf(number).length(), numberBounds);

        canvas.drawCircle(cx, cy, diameter / 2, circlePaint);

        // The baseline sits half the text's bounds height below the centre, so the digits look
        // vertically centred; bounds 40 high at cy 60 put the baseline at 80.
        canvas.drawText(String.valueOf(number), cx, cy + numberBounds.height() / 2, numberTextPaint);


        if (count > 0) {

            // Example: diameter 100 and countSize 30 put the count circle at x 100 - 15 = 85 and y
            // cy - 30, with a radius of 30 / 3 = 10 after integer division.
            float countXOffset = diameter - (countSize / 2);

            float countYOffset = cy - countSize;

            countTextPaint.getTextBounds(String.valueOf(count), 0, String.valueOf(count).length(), countBounds);

            canvas.drawCircle(countXOffset, countYOffset, countSize / 3, countCirclePaint);

            canvas.drawText(String.valueOf(count), countXOffset, countYOffset + countBounds.height() / 2, countTextPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int desiredWidth = 50;

        // Example: diameter 100 and countSize 30 give 100 + 15 = 115, before the minimum size and
        // padding are applied.
        desiredWidth = diameter == 0 ? desiredWidth : diameter + (countSize / 2);

        int desiredHeight = 50;

        desiredHeight = diameter == 0 ? desiredHeight : diameter + (countSize / 2);

        int widthSize;
        int heightSize;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        desiredWidth = Math.max(desiredWidth, getSuggestedMinimumWidth());
        desiredHeight = Math.max(desiredHeight, getSuggestedMinimumHeight());

        // Padding is added after the minimum check, so it always enlarges the desired size.
        desiredWidth += getPaddingLeft();
        desiredWidth += getPaddingRight();

        desiredHeight += getPaddingTop();
        desiredHeight += getPaddingBottom();

        // EXACTLY takes the parent's size even when it is smaller than the badge, while AT_MOST
        // caps the desired size at the parent's limit.
        switch (widthMode) {
            case MeasureSpec.UNSPECIFIED:
                widthSize = desiredWidth;

                break;
            case MeasureSpec.AT_MOST:
                widthSize = Math.min(desiredWidth, widthSpecSize);
                break;
            case MeasureSpec.EXACTLY:
                widthSize = widthSpecSize;
                break;

            default:
                widthSize = 0;
                break;
        }

        switch (heightMode) {
            case MeasureSpec.UNSPECIFIED:
                heightSize = desiredHeight;
                break;
            case MeasureSpec.AT_MOST:
                heightSize = Math.min(desiredHeight, heightSpecSize);
                break;
            case MeasureSpec.EXACTLY:
                heightSize = heightSpecSize;
                break;

            default:
                heightSize = 0;
                break;
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Stores the count only; the change shows on the next draw.
     */
    public void setBadgeNumber(long count) {
        this.count = count;
    }

    @Override
    public void setSelected(boolean selected) {
        // Keeps a local flag that onDraw reads, then invalidates so the new circle style is drawn.
        this.selected = selected;
        invalidate();
    }

}
