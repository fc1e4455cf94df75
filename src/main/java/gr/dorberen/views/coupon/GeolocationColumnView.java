/*
 * Draws numbers as coloured balls in rows of at most maxItemsRow, with the block centred both
 * vertically and horizontally in the measured area. Each number is drawn in its ball with the
 * normal or special colour pair. Callers set the ball size, the row limit, the numbers and the
 * colours. onMeasure derives the spacing, count and row count, and onDraw turns them into a
 * starting cursor. drawBalls moves that cursor along each row, and advanceCursor moves it down
 * when the row limit is passed.
 */
package gr.dorberen.views.coupon;

import app.jalvedor.ViewUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import gr.dorberen.data.model.local.jalvedor.Number;
import gr.dorberen.data.model.remote.response.dashboard.games.GameBall;

import java.util.ArrayList;
import java.util.List;

public class GeolocationColumnView extends View {
    /**
     * Holds Number items; onMeasure calls size() on it, so it must be non-null before measurement.
     */
    private List numbers;
    /**
     * Holds one Rect per number at the same index, filled with text bounds on each draw.
     */
    private List numberRects;
    private Paint normalPaint;
    private Paint specialPaint;
    private TextPaint normalTextPaint;
    private TextPaint specialTextPaint;
    private int normalColor;
    private int specialColor;
    private int normalTextColor;
    private int specialTextColor;
    private float textSize;
    private int ballSize;
    private int ballX;
    private int ballY;
    /**
     * Holds the pixel width of the first row, computed in onDraw and reused by advanceCursor to
     * place later rows.
     */
    private int totalWidth;
    /**
     * Holds ballSize/11 from onMeasure, for example 4 for a ball size of 44.
     */
    private int spacing;
    private int rowIndex;
    private int columnIndex;
    private int numberCount;
    private int remaining;
    private int rowCount;
    private int rowLimit;
    /**
     * Must be non-zero before measuring, because onMeasure divides by it.
     */
    private int maxItemsRow;

    private Typeface typeface;

    public GeolocationColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initPaints(attrs);
    }

    private void initPaints(AttributeSet attrs) {
        this.normalPaint = new Paint();
        this.normalTextPaint = new TextPaint();
        this.specialPaint = new Paint();
        this.specialTextPaint = new TextPaint();

        this.normalPaint.setAntiAlias(true);
        this.specialPaint.setAntiAlias(true);
        this.normalTextPaint.setAntiAlias(true);
        this.specialTextPaint.setAntiAlias(true);

        this.normalTextPaint.setTextAlign(Paint.Align.CENTER);
        this.specialTextPaint.setTextAlign(Paint.Align.CENTER);

        this.numbers = new ArrayList<>();
    }

    /**
     * "default" entries fill the normal colours and "special" entries the special ones. Other
     * types are skipped, and the last entry of each type wins. The paints pick the values up at
     * the next onDraw.
     */
    public void applyColors(List<GameBall> colors, Typeface typeface) {
        this.typeface = typeface;
        if (colors != null) {
            for (GameBall ball : colors) {
                switch (ball.getType()) {
                    case "default": {
                        this.normalColor = ViewUtils.parseColorOrDefault(ball.getColor());
                        this.normalTextColor = ViewUtils.parseColorOrDefault(ball.getTextColor());
                        break;
                    }
                    case "special": {
                        this.specialColor = ViewUtils.parseColorOrDefault(ball.getColor());
                        this.specialTextColor = ViewUtils.parseColorOrDefault(ball.getTextColor());
                        break;
                    }
                }
            }
        }
    }

    /**
     * onMeasure reads ballSize for the spacing and desired size, so set it before layout.
     */
    public void setBallSize(int ballSize, float textSize) {
        this.ballSize = ballSize;
        this.textSize = textSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.normalTextPaint.setTypeface(this.typeface);
        this.specialTextPaint.setTypeface(this.typeface);
        this.normalTextPaint.setTextSize(this.textSize);
        this.specialTextPaint.setTextSize(this.textSize);
        this.normalPaint.setColor(this.normalColor);
        this.normalTextPaint.setColor(this.normalTextColor);
        this.specialPaint.setColor(this.specialColor);
        this.specialTextPaint.setColor(this.specialTextColor);
        if(this.numbers != null) {
            this.rowIndex = 0;
            this.columnIndex = 0;
            this.remaining = this.numberCount;
            // Number of balls in the first row, which is the whole list when it is shorter than a
            // row.
            this.rowLimit = Math.min(this.numberCount, this.maxItemsRow);
            int totalHeight = (ballSize * this.rowCount) + ((this.rowCount - 1) * this.spacing);
            // For 12 numbers at 10 per row, size 44 and spacing 4, this is 440 + 36 = 476.
            this.totalWidth = (ballSize * this.rowLimit) + ((this.rowLimit - 1) * this.spacing);
            // Vertically centres the rows. Two rows of 44 give a total of 92, so the first centre
            // is half the height minus 24.
            this.ballY = getMeasuredHeight() / 2 - (totalHeight - ballSize)/2;
            // Horizontally centres the first row: with a width of 500, 250 - (476 - 44)/2 = 34.
            this.ballX = getMeasuredWidth()/2 - (totalWidth - ballSize)/2;
            this.drawBalls(canvas);
        }
    }

    private void drawBalls(Canvas canvas) {
        for (int i = 0; i < this.numbers.size(); i++) {
            Number num = (Number) this.numbers.get(i);
            Rect textRect = (Rect) this.numberRects.get(i);
            // The text height is taken from the normal paint for every ball. Both paints share the
            // typeface and size set in onDraw.
            this.normalTextPaint.getTextBounds(String.valueOf(num.getValue()), 0, String.valueOf(num.getValue()).length(), textRect);
            // Runs before drawing so that a wrap repositions the cursor for the ball that opens
            // the new row. Moving x after the draw then lands on the next slot.
            this.advanceCursor();
            if(!num.isSpecial()) {
                this.drawBall(canvas, this.normalPaint, this.normalTextPaint, textRect, num.getValue());
            } else {
                this.drawBall(canvas, this.specialPaint, this.specialTextPaint, textRect, num.getValue());
            }
            this.ballX += ballSize + this.spacing;
        }
    }

    // Moves to the start of the next, horizontally centred row once the current row is full.
    private void advanceCursor() {
        // The pre-increment makes slot numbers start at 1; the ball after slot maxItemsRow starts
        // a new row.
        if(++this.rowIndex > this.maxItemsRow) {
            this.columnIndex++;
            this.rowIndex = 1;
            this.remaining = this.numberCount - ((this.columnIndex * 10) + 1);
            this.rowLimit = this.remaining < this.maxItemsRow ? this.remaining + 1 : this.maxItemsRow;
            // Each new row starts at the same x as the first row because totalWidth is not
            // recomputed here; in the example the second row also starts at 34.
            this.ballX = getMeasuredWidth()/2 - (totalWidth  - ballSize)/2;
            this.ballY += ballSize + this.spacing;
        }
    }

    private void drawBall(Canvas canvas, Paint paint, TextPaint textPaint, Rect textRect, String numberText) {
        canvas.drawCircle(this.ballX, this.ballY, ballSize/2, paint);
        // The text is centred on the ball's x, and its baseline is half the text height below the
        // centre so the digits sit mid-circle.
        canvas.drawText(numberText, this.ballX, this.ballY + textRect.height()/2, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.spacing = ballSize/11;
        this.numberCount = this.numbers.size();
        // Rounds the division up: 12 items at 10 per row give 1 row, and the remainder adds a
        // second.
        this.rowCount = this.numberCount/this.maxItemsRow;
        if(numberCount%this.maxItemsRow != 0) {
            this.rowCount++;
        }
        int desiredHeight = (ballSize*this.rowCount) + ((this.rowCount - 1)*this.spacing);
        int rowItems = Math.min(this.numberCount, this.maxItemsRow);
        // Gives one full row: with no numbers rowItems is 0 and this is -spacing, so the suggested
        // minimum width takes over.
        int desiredWidth = (ballSize*rowItems) + ((rowItems - 1)*this.spacing);
        int resolveSizeAndState = getPaddingLeft() + getPaddingRight() + Math.max(desiredWidth, getSuggestedMinimumWidth());
        int verticalSpec = MeasureSpec.getMode(widthMeasureSpec);
        // Integer.MIN_VALUE equals the AT_MOST mode, which caps the padded size at the parent's
        // limit; 0 is UNSPECIFIED.
        if(verticalSpec == Integer.MIN_VALUE) {
            resolveSizeAndState = Math.min(resolveSizeAndState, MeasureSpec.getSize(widthMeasureSpec));
        } else if(verticalSpec == 0) {
            // UNSPECIFIED: keep the padded size
        } else if(verticalSpec == MeasureSpec.EXACTLY) {
            resolveSizeAndState = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            resolveSizeAndState = 0;
        }

        verticalSpec = getPaddingTop() + getPaddingBottom() + Math.max(desiredHeight, getSuggestedMinimumHeight());
        int horizontalSpec = MeasureSpec.getMode(heightMeasureSpec);
        if(horizontalSpec == Integer.MIN_VALUE) {
            verticalSpec = Math.min(verticalSpec, MeasureSpec.getSize(heightMeasureSpec));
        } else if(horizontalSpec == 0) {
            // UNSPECIFIED: keep the padded size
        } else if(horizontalSpec == MeasureSpec.EXACTLY) {
            verticalSpec = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            verticalSpec = 0;
        }
        this.setMeasuredDimension(resolveSizeAndState, verticalSpec);
    }

    public void setMaxItemsRow(int maxItemsRow) {
        this.maxItemsRow = maxItemsRow;
    }

    /**
     * Creates a new Rect for each number so both lists share indices. A null list leaves
     * numberRects unchanged and onDraw then draws nothing.
     */
    public void setNumbers(List<Number> numbers) {
        this.numbers = numbers;
        if (numbers != null) {
            this.numberRects = new ArrayList<>();
            for(int i = 0; i < numbers.size(); i++) {
                this.numberRects.add(new Rect());
            }
        }
    }
}
