/*
 * Splits numbers by their index into three columns, sorts each column by integer value, and draws
 * them side by side as vertical stacks of same-coloured balls. setNumbers builds the column lists,
 * their parallel Rect lists and the tallest column size. onMeasure sizes the view from that size
 * and the ball size, and onDraw centres a block of that height vertically. drawColumn draws one
 * column top to bottom, then moves the shared cursor one slot right and back to the top for the
 * next column.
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
import java.util.Collections;
import java.util.List;

public class Super3ColumnView extends View {
    /**
     * The three lists hold the numbers with index 0, 1 and 2 in ascending numeric order after
     * setNumbers.
     */
    private List firstColumnNumbers;
    private List secondColumnNumbers;
    private List thirdColumnNumbers;
    /**
     * Each Rect list matches its column's number list by position and receives the text bounds
     * during drawing.
     */
    private List firstColumnRects;
    private List secondColumnRects;
    private List thirdColumnRects;
    private Paint paint;
    private TextPaint textPaint;
    private int normalColor;
    private int normalTextColor;
    private int ballX;
    private int ballY;
    private float textSize;
    private int ballSize;
    private int totalHeight;
    private int spacing;
    /**
     * Holds the length of the longest column, which sets both the measured height and the vertical
     * centring.
     */
    private int maxColumnSize;

    private Typeface typeface;

    public Super3ColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initPaints(attrs);
    }

    private void initPaints(AttributeSet attrs) {
        this.paint = new Paint();
        this.textPaint = new TextPaint();

        this.paint.setAntiAlias(true);
        this.textPaint.setAntiAlias(true);

        this.textPaint.setTextAlign(Paint.Align.CENTER);

        this.firstColumnNumbers = new ArrayList<>();
        this.secondColumnNumbers = new ArrayList<>();
        this.thirdColumnNumbers = new ArrayList<>();
        this.firstColumnRects = new ArrayList<>();
        this.secondColumnRects = new ArrayList<>();
        this.thirdColumnRects = new ArrayList<>();
    }

    /**
     * Sorts in place; Collections.sort is stable, so numbers that compare equal keep the order
     * they were added in.
     */
    private void sortNumbers(List<Number> numbers) {
        Collections.sort(numbers, (number1, number2) -> compareNumbers(number1, number2));
    }

    /**
     * Orders two numbers by the integer parsed from getValue(); a null on either side counts as
     * equal.
     */
    private static int compareNumbers(Number number1, Number number2) {
        if (number1 == null || number2 == null) {
            return 0;
        }

        int num1 = 0, num2 = 0;
        // If the first value fails to parse, both stay 0 and compare equal. If only the second
        // fails, it sorts as 0, so "7" against a non-number gives 1.
        try {
            num1 = Integer.parseInt(number1.getValue());
            num2 = Integer.parseInt(number2.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Integer.compare(num1, num2);
    }

    /**
     * Only "default" entries are used, and the last one wins. The colours reach the paints at the
     * next onDraw.
     */
    public void applyColors(List<GameBall> colors, Typeface typeface) {
        this.typeface = typeface;
        if (colors != null) {
            for (GameBall ball : colors) {
                if("default".equals(ball.getType())) {
                    this.normalColor = ViewUtils.parseColorOrDefault(ball.getColor());
                    this.normalTextColor = ViewUtils.parseColorOrDefault(ball.getTextColor());
                }
            }
        }
    }

    public void setBallSize(int ballSize, float textSize) {
        this.ballSize = ballSize;
        this.textSize = textSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.textPaint.setTypeface(this.typeface);
        this.textPaint.setTextSize(this.textSize);
        this.paint.setColor(this.normalColor);
        this.textPaint.setColor(this.normalTextColor);
        // The height of the tallest column: 4 balls of 33 with spacing 3 give 132 + 9 = 141.
        this.totalHeight = (ballSize*this.maxColumnSize) + ((this.maxColumnSize - 1)*this.spacing);
        // Vertically centres the block: with a height of 141 the first centre is 70 - 54 = 16,
        // half a ball from the top.
        this.ballY = getMeasuredHeight()/2 - (totalHeight - ballSize)/2;
        this.ballX = ballSize/2;
        this.drawColumn(canvas, firstColumnNumbers, firstColumnRects);
        this.drawColumn(canvas, secondColumnNumbers, secondColumnRects);
        this.drawColumn(canvas, thirdColumnNumbers, thirdColumnRects);
    }

    /**
     * Reads numbers and columnRects by the same index, so the two lists must be the same length.
     */
    private void drawColumn(Canvas canvas, List<Number> numbers, List<Rect> columnRects) {
        for (int i = 0; i < numbers.size(); i++) {
            Number num = numbers.get(i);
            Rect textRect = columnRects.get(i);
            this.textPaint.getTextBounds(String.valueOf(num.getValue()), 0, String.valueOf(num.getValue()).length(), textRect);
            this.drawBall(canvas, this.paint, this.textPaint, textRect, num.getValue());
            this.ballY += ballSize + this.spacing;
        }
        // Moves one slot right and resets y to the block's top, so every column starts level. A
        // shorter column leaves empty space at the bottom.
        this.ballX += ballSize + this.spacing;
        this.ballY = getMeasuredHeight()/2 - (totalHeight - ballSize)/2;
    }

    private void drawBall(Canvas canvas, Paint paint, TextPaint textPaint, Rect textRect, String numberText) {
        canvas.drawCircle(this.ballX, this.ballY, ballSize/2, paint);
        canvas.drawText(numberText, this.ballX, this.ballY + textRect.height()/2, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.spacing = ballSize/11;
        int desiredHeight = (ballSize*this.maxColumnSize) + ((this.maxColumnSize - 1)*this.spacing);
        // The width is always three balls and two gaps, whatever the number of filled columns: 33
        // gives 99 + 6 = 105.
        int resolveSizeAndState = getPaddingLeft() + getPaddingRight() + Math.max((ballSize*3) + (2*this.spacing), getSuggestedMinimumWidth());
        int verticalSpec = MeasureSpec.getMode(widthMeasureSpec);
        // Integer.MIN_VALUE is the AT_MOST mode, capping the width at the parent's size; 0 is
        // UNSPECIFIED.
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

    /**
     * Rebuilds the columns on each call. Because the lists are cleared first, a null list leaves
     * all three empty, and maxColumnSize is only recomputed for a non-null list.
     */
    public void setNumbers(List<Number> numbers) {
        List<Integer> columnsSize = new ArrayList<>();

        this.firstColumnNumbers.clear();
        this.secondColumnNumbers.clear();
        this.thirdColumnNumbers.clear();
        this.firstColumnRects.clear();
        this.secondColumnRects.clear();
        this.thirdColumnRects.clear();

        if (numbers != null) {
            for (Number number : numbers) {
                // getIndex values 0, 1 and 2 choose the column. A number with any other index is
                // left out and gets no Rect.
                if (number.getIndex() == 0) {
                    this.firstColumnNumbers.add(number);
                    this.firstColumnRects.add(new Rect());
                } else if (number.getIndex() == 1) {
                    this.secondColumnNumbers.add(number);
                    this.secondColumnRects.add(new Rect());
                } else if (number.getIndex() == 2) {
                    this.thirdColumnNumbers.add(number);
                    this.thirdColumnRects.add(new Rect());
                }
            }

            // Sorting after all numbers are added is enough because every Rect starts empty, so
            // the Rect order need not follow.
            this.sortNumbers(this.firstColumnNumbers);
            this.sortNumbers(this.secondColumnNumbers);
            this.sortNumbers(this.thirdColumnNumbers);

            columnsSize.add(this.firstColumnNumbers.size());
            columnsSize.add(this.secondColumnNumbers.size());
            columnsSize.add(this.thirdColumnNumbers.size());

            this.maxColumnSize = 0;

            for (int size : columnsSize) {
                if (size > this.maxColumnSize) {
                    this.maxColumnSize = size;
                }
            }
        }
    }
}
