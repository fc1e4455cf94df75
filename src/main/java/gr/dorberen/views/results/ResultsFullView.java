package gr.dorberen.views.results;

import app.jalvedor.ViewUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import gr.dorberen.data.model.remote.response.dashboard.games.GameBall;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom view that renders all numbers of a game as a grid of circular balls, ten per row,
 * with selected normal and special numbers highlighted in color.
 * onMeasure() sets the height to fit the rows of balls.
 */
public class ResultsFullView extends View {

    // --- Ball data ---
    private List   numbers;                // all numbers to display
    private List   selectedNormalNumbers;  // subset to highlight with selectedPaint / selectedTextPaint
    private List   selectedSpecialNumbers;
    private List   rectCache;             // one Rect per number, reused for text bounds
    private Typeface typeface;

    // --- Layout dimensions ---
    private float textSize;
    private int   ballSize;           // diameter of each circle in pixels
    private int   gap;                // spacing between circles
    private int   totalNumbers;
    private int   remainingCount;
    private int   ballsInRow;

    // --- Layout cursor ---
    private int   pageIndex;    // current row (0-based)
    private int   columnIndex;  // current column (1-based; 10 max before wrap)
    private int   currentX;
    private int   currentY;
    private int   rowWidth;

    // --- Paints ---
    private Paint     normalPaint;       // fill for normal/unselected ball
    private TextPaint normalTextPaint;
    private Paint     selectedPaint;     // fill for selected (non-special) ball
    private TextPaint selectedTextPaint;
    private Paint     specialPaint;      // fill for special number ball
    private TextPaint specialTextPaint;

    public ResultsFullView(Context context, AttributeSet attrs) {
        super(context, attrs);
        numbers = new ArrayList();
        initPaints(attrs);
    }

    // Advances the internal draw cursor to the next ball position.
    // Recalculates ballsInRow for the partial last row.
    private void advanceCursor(int parentWidth) {
        // The row length is fixed at 10 here, matching the 11 cells per width used in onMeasure.
        if (++columnIndex > 10) {
            columnIndex = 1;
            pageIndex++;
            // Example with 25 numbers: on the 11th ball pageIndex is 1, usedSlots 11,
            // remainingCount 14 and ballsInRow 10. On the 21st ball usedSlots is 21,
            // remainingCount 4 and ballsInRow 5.
            int usedSlots  = pageIndex * 10 + 1;
            remainingCount = totalNumbers - usedSlots;
            ballsInRow     = remainingCount < 10 ? remainingCount + 1 : 10;
            // rowWidth is recomputed, so a short last row is centred on its own width.
            rowWidth        = ballSize * ballsInRow + gap * (ballsInRow - 1);
            int startX     = parentWidth / 2;
            currentX = startX - (rowWidth - ballSize) / 2;
            currentY      += ballSize + gap;
        }
    }

    // Draws a single ball (circle + centered number text) at the current cursor position.
    private void drawBall(Canvas canvas, int number, Rect cssRect, Paint bgPaint, TextPaint textPaint) {
        String text = String.valueOf(number);
        // Bounds are always measured with normalTextPaint. onDraw gives all three text paints the
        // same typeface and size, so the height matches whichever paint draws.
        normalTextPaint.getTextBounds(text, 0, text.length(), cssRect);
        canvas.drawCircle(currentX, currentY, ballSize / 2, bgPaint);
        canvas.drawText(text, currentX, currentY + cssRect.height() / 2, textPaint);
    }

    // Iterates all numbers and draws each ball in its correct state (selected / special / normal).
    private void drawBalls(Canvas canvas, int parentWidth) {
        for (int i = 0; i < numbers.size(); i++) {
            Integer number  = (Integer) numbers.get(i);
            // setNormalNumbers builds rectCache with one Rect per number, so index i is in range
            // for any list set through it.
            Rect    cssRect = (Rect) rectCache.get(i);
            advanceCursor(parentWidth);
            // A number that is in both selected lists is drawn as special.
            if (isSelectedSpecial(number)) {
                drawBall(canvas, number, cssRect, specialPaint, specialTextPaint);
            } else if (isSelectedNormal(number)) {
                drawBall(canvas, number, cssRect, selectedPaint, selectedTextPaint);
            } else {
                drawBall(canvas, number, cssRect, normalPaint, normalTextPaint);
            }
            currentX += ballSize + gap;
        }
    }

    // Creates all Paint/TextPaint instances with anti-aliasing and centered text.
    private void initPaints(AttributeSet attrs) {
        normalPaint  = new Paint();   normalTextPaint  = new TextPaint();
        selectedPaint = new Paint();  selectedTextPaint = new TextPaint();
        specialPaint  = new Paint();  specialTextPaint  = new TextPaint();
        normalPaint.setAntiAlias(true);  normalTextPaint.setAntiAlias(true);
        selectedPaint.setAntiAlias(true); selectedTextPaint.setAntiAlias(true);
        specialPaint.setAntiAlias(true);  specialTextPaint.setAntiAlias(true);
        normalTextPaint.setTextAlign(Paint.Align.CENTER);
        specialTextPaint.setTextAlign(Paint.Align.CENTER);
        selectedTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    // Returns true if number is in selectedNormalNumbers.
    public boolean isSelectedNormal(int number) {
        // The int is boxed to Integer, so contains matches by value.
        return selectedNormalNumbers != null && selectedNormalNumbers.contains(number);
    }

    // Returns true if number is in selectedSpecialNumbers.
    public boolean isSelectedSpecial(int number) {
        return selectedSpecialNumbers != null && selectedSpecialNumbers.contains(number);
    }

    // Parses a list of number strings into selected normal and special lists, skipping null entries.
    // Last index treated as special only when hasSpecial is set.
    public void setNumbersFromStrings(List strings, boolean hasSpecial) {
        List<Integer> selectedNormalNumbers = new ArrayList<>();
        List<Integer> selectedSpecialNumbers = new ArrayList<>();

        for (int i = 0; i < strings.size(); i++) {
            if (strings.get(i) == null) continue;
            try {
                Integer number = Integer.parseInt((String) strings.get(i));
                boolean isLast = (i == strings.size() - 1);
                // The special number stays out of the selected normal list, because only one
                // branch adds it.
                if (isLast && hasSpecial) {
                    selectedSpecialNumbers.add(number);
                } else {
                    selectedNormalNumbers.add(number);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        setSelectedNormalNumbers(selectedNormalNumbers);
        setSelectedSpecialNumbers(selectedSpecialNumbers);
    }
    // Configures the normal ball fill and text color from hex strings.
    public void setBallColors(String backgroundColor, String textColor) {
        normalPaint.setColor(ViewUtils.parseColorOrDefault(backgroundColor));
        normalTextPaint.setColor(ViewUtils.parseColorOrDefault(textColor));
    }

    // Sets the typeface and the ball colors for selected and special ball states.
    // Does NOT update normalPaint.
    public void applyBallColors(List balls, Typeface typeface) {
        // The typeface takes effect on the next onDraw.
        this.typeface = typeface;
        if (balls != null) {
            for (GameBall ball : (List<GameBall>) balls) {
                switch (ball.getType()) {
                    case "default":
                        selectedPaint.setColor(ViewUtils.parseColorOrDefault(ball.getColor()));
                        selectedTextPaint.setColor(ViewUtils.parseColorOrDefault(ball.getTextColor()));
                        break;
                    case "special":
                        specialPaint.setColor(ViewUtils.parseColorOrDefault(ball.getColor()));
                        specialTextPaint.setColor(ViewUtils.parseColorOrDefault(ball.getTextColor()));
                        break;
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        normalTextPaint.setTypeface(typeface);
        selectedTextPaint.setTypeface(typeface);
        specialTextPaint.setTypeface(typeface);
        normalTextPaint.setTextSize(textSize);
        selectedTextPaint.setTextSize(textSize);
        specialTextPaint.setTextSize(textSize);

        if (numbers != null) {
            totalNumbers = numbers.size();
            int  rows = totalNumbers / 10 + (totalNumbers % 10 != 0 ? 1 : 0);

            columnIndex    = 0;
            pageIndex      = 0;
            remainingCount = totalNumbers;
            ballsInRow = totalNumbers >= 10 ? 10 : totalNumbers;
            int parentWidth  = getMeasuredWidth();

            rowWidth = ballSize * ballsInRow + gap * (ballsInRow - 1);
            // Example: 25 numbers, ballSize 100, gap 11 and height 333 give 3 rows and a 322px
            // grid. currentY = 166 - 111 = 55, and the rows are centred at 55, 166 and 277.
            currentY = getMeasuredHeight() / 2 - ((rows * ballSize + (rows - 1) * gap) - ballSize) / 2;
            currentX = parentWidth / 2 - (rowWidth - ballSize) / 2;

            drawBalls(canvas, parentWidth);
        }
    }

    /**
     * Measures the view dynamically based on the number of rows required.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int availWidth  = MeasureSpec.getSize(widthMeasureSpec);
        // ballSize and gap are set only here, so onDraw relies on an earlier measure pass.
        // Example: width 1100 gives ballSize 100 and gap 100 / 9 = 11, and a full row of 10 takes
        // 1099px.
        int cellSize    = availWidth / 11;
        ballSize   = cellSize;
        gap        = ballSize / 9;
        int rows        = numbers.size() / 10;
        if (numbers.size() % 10 != 0) rows++; // partial last row
        // Example: 80 numbers give 8 rows and a height of 8 * 100 + 7 * 11 = 877px.
        int gridHeight  = (rows * ballSize) + ((rows - 1) * gap);
        int desiredWidth  = getPaddingLeft() + getPaddingRight() + Math.max(availWidth, getSuggestedMinimumWidth());
        int finalWidth    = 0;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        switch (widthMode) {
            case MeasureSpec.UNSPECIFIED:
                finalWidth = desiredWidth;
                break;
            case MeasureSpec.AT_MOST:
                finalWidth = Math.min(desiredWidth, MeasureSpec.getSize(widthMeasureSpec));
                break;
            case MeasureSpec.EXACTLY:
                finalWidth = MeasureSpec.getSize(widthMeasureSpec);
                break;
        }
        int desiredHeight  = getPaddingTop() + getPaddingBottom() + Math.max(gridHeight, getSuggestedMinimumHeight());
        int finalHeight    = 0;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        switch (heightMode) {
            case MeasureSpec.UNSPECIFIED:
                finalHeight = desiredHeight;
                break;
            case MeasureSpec.AT_MOST:
                finalHeight = Math.min(desiredHeight, MeasureSpec.getSize(heightMeasureSpec));
                break;
            case MeasureSpec.EXACTLY:
                finalHeight = MeasureSpec.getSize(heightMeasureSpec);
                break;
        }
        setMeasuredDimension(finalWidth, finalHeight);
    }

    public void setNormalNumbers(List<Integer> numbers) {
        this.numbers = numbers;
        if (numbers != null) {
            this.rectCache   = new ArrayList<>();
            // The Rects are recreated whenever the list changes, so rectCache keeps the same
            // length as numbers.
            for (int i = 0; i < this.numbers.size(); i++) this.rectCache.add(new Rect()); // one reusable Rect per number
        }
    }

    public void setSelectedNormalNumbers(List<Integer> numbers) {
        this.selectedNormalNumbers = numbers;
    }

    public void setSelectedSpecialNumbers(List<Integer> numbers) {
        this.selectedSpecialNumbers = numbers;
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }
}
