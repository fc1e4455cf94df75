package gr.dorberen.views.dashboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import res.StyleableAttrs;

public class MulticolorBar extends View {

    private Paint colorPaint;
    private String[] colors;   // e.g. ["#FF0000", "#00FF00", "#0000FF"]

    public MulticolorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        colors = null;
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray attr = getContext().obtainStyledAttributes(attrs, StyleableAttrs.MULTICOLOR_BAR_ATTRS);
        try {
            // The referenced <string-array> holds one color value per segment.
            int arrayRes = attr.getResourceId(0, 0);
            // With no resource given, getResourceId returns 0 and the lookup throws, so colors
            // stays null and nothing is drawn.
            colors = getResources().getStringArray(arrayRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        colorPaint = new Paint();
        attr.recycle();
    }

    // Draws the segmented color bar. Each segment width = measuredWidth / colors.length.
    // Edge segments (first and last) also absorb any integer-division remainder pixels
    // so the bar fills the full view width with no gap on either end.
    @Override
    protected void onDraw(Canvas canvas) {
        if (colors != null) {
            float remainder = getMeasuredWidth() % colors.length;
            // Both operands are ints, so the division truncates before the float conversion.
            // Example: width 100 and 3 colors give segWidth 33 and remainder 1; each edge gets
            // 33.5, and the total is 100.
            float segWidth  = getMeasuredWidth() / colors.length;
            float xPosition = 0;
            for (int i = 0; i < colors.length; i++) {
                String color = colors[i];
                try {
                    // If a string fails to parse, the paint keeps the color of the previous
                    // segment.
                    colorPaint.setColor(Color.parseColor(color));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                colorPaint.setAntiAlias(true);
                colorPaint.setStyle(Paint.Style.FILL);
                if (i != 0 && i != colors.length - 1) {
                    canvas.drawRect(xPosition, 0, xPosition + segWidth,                 getHeight(), colorPaint);
                    xPosition += segWidth;
                } else {
                    // Edge segments absorb the remainder so the bar fills full width
                    canvas.drawRect(xPosition, 0, xPosition + segWidth + remainder / 2, getHeight(), colorPaint);
                    xPosition += segWidth + remainder / 2;
                }
            }
        }
        super.onDraw(canvas);
    }

    /**
     * Passing null clears the bar, because onDraw draws nothing while colors is null.
     */
    public void setColors(String[] colors) {
        this.colors = colors;
        invalidate(); // triggers onDraw() call
    }
}
