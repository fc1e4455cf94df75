package gr.dorberen.views.results;

import app.jalvedor.FormatUtils;
import app.jalvedor.KinoSelections;
import app.jalvedor.TypefaceCache;
import app.jalvedor.ViewUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.dashboard.games.GameBall;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import res.StyleableAttrs;
import timber.log.Timber;

/**
 * Custom view that renders Keno results as a grid of colored circular balls.
 * Two-pass draw: first all number/special balls, then (if showSummary) a label row
 * with the game status and amount. Handles rows of up to maxItemsRow balls.
 * Layout state (currentX, currentY, rowWidth) is advanced per-ball during the drawing loop.
 */
public class KinoResultsView extends View {

    // --- Logic / layout state ---
    private int         columnIndex; // current position in the row (1-based)
    private int         rowIndex;    // current row (0-based)
    private int         currentX;    // x centre of the next ball to draw
    private int         currentY;    // y centre of the current row
    private int         rowWidth;    // pixel width of the ball row (used for centering)
    private int         ballsInRow;  // number of balls in the current row
    private int         maxItemsRow; // column count per row
    private int         ballDiameter;
    private int         ballSpacing;
    private int         totalCount;
    private List        normalNumbers;
    private List        specialNumbers;
    private boolean     showSummary;
    private int         remainingBalls;

    // --- Colors and text ---
    private Paint       ballPaint;      // fill Paint for normal/special balls
    private Paint       labelPaint;     // fill Paint for the game status ball
    private Paint       accentPaint;    // fill Paint for the amount ball
    private TextPaint   numberTextPaint;
    private TextPaint   ballTextPaint;  // text inside status/amount balls
    private TextPaint   labelTextPaint; // plain-text label next to the ball
    private Typeface    typeface;
    private Typeface    labelTypeface;
    private float       textSize;
    private int         normalColor;
    private int         specialColor;
    private int         normalTextColor;
    private int         specialTextColor;

    // --- Summary row (status + amount) ---
    private int         stateLabelId;   // resource ID for the status string
    private long        amount;
    private String      language;       // for ordinal suffix in the amount display

    public KinoResultsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    // Advances the internal draw cursor to the next ball position.
    // Wraps to a new row when the column index exceeds maxItemsRow, centering the new row.
    private void advanceCursor() {
        // columnIndex starts at 0 on each draw, so the first call only moves to column 1 and does
        // not wrap.
        if (++columnIndex > maxItemsRow) {
            columnIndex = 1;
            rowIndex++;
            // With 10 columns and 25 balls: on the 11th ball rowIndex is 1, usedSlots 11,
            // remainingBalls 14 and ballsInRow 10. On the 21st ball usedSlots is 21,
            // remainingBalls 4 and ballsInRow 5.
            int usedSlots = rowIndex * 10 + 1;
            remainingBalls = totalCount - usedSlots;
            ballsInRow     = remainingBalls < maxItemsRow ? remainingBalls + 1 : maxItemsRow;
            int centerX    = getMeasuredWidth() / 2;
            // rowWidth is not changed here, so every wrapped row starts at the same x as the first
            // row.
            currentX       = centerX - (rowWidth - ballDiameter) / 2;
            currentY       = currentY + ballDiameter + ballSpacing;
        }
    }

    // Draws a ball AND text. Used for the status/amount summary row.
    private void drawBallLabel(Canvas canvas, Paint paint, String text) {
        Rect bounds = new Rect();
        ballTextPaint.getTextBounds(text, 0, text.length(), bounds);
        canvas.drawCircle(currentX, currentY, ballDiameter / 2, paint);
        // CENTER alignment centres the text horizontally. Adding half the text height to the
        // baseline centres it vertically on the circle.
        canvas.drawText(text, currentX, currentY + bounds.height() / 2, ballTextPaint);
    }

    // Draws a number ball with the given background and text colors, then advances the cursor.
    private void drawBall(Canvas canvas, Integer number, int ballColor, int numberColor) {
        ballPaint.setColor(ballColor);
        numberTextPaint.setColor(numberColor);
        String text = String.valueOf(number);
        Rect bounds = new Rect();
        numberTextPaint.getTextBounds(text, 0, text.length(), bounds);
        // The cursor advances before drawing, so a ball that overflows the row is drawn at the
        // start of the new row. The x step after drawing sets up the next slot.
        advanceCursor();
        canvas.drawCircle(currentX, currentY, ballDiameter / 2, ballPaint);
        canvas.drawText(text, currentX, currentY + bounds.height() / 2, numberTextPaint);
        currentX += ballDiameter + ballSpacing;
    }

    // Draws plain text (no background circle) at the current position.
    private void drawLabel(String text, Canvas canvas) {
        Rect bounds = new Rect();
        labelTextPaint.getTextBounds(text, 0, text.length(), bounds);
        canvas.drawText(text, currentX, currentY + bounds.height() / 2, labelTextPaint);
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray attr = getContext().obtainStyledAttributes(attrs, StyleableAttrs.KINO_RESULTS_ATTRS);
            try {
                // Indices follow StyleableAttrs.KINO_RESULTS_ATTRS: 0 is the normal fill, 1 the
                // special fill, 2 the normal text and 3 the special text.
                normalColor     = attr.getInt(0, ContextCompat.getColor(getContext(), R.color.kino_ball_normal));
                normalTextColor = attr.getInt(2, ContextCompat.getColor(getContext(), R.color.kino_ball_normal_text));
                specialColor     = attr.getInt(1, ContextCompat.getColor(getContext(), R.color.kino_ball_special));
                specialTextColor = attr.getInt(3, ContextCompat.getColor(getContext(), R.color.kino_ball_special_text));
            } catch (Exception e) {
                e.printStackTrace();
            }
            attr.recycle();
        }

        // Runs even without attributes, so the paints always exist after construction.
        initPaints();
    }

    // Creates all Paint/TextPaint instances once. CENTER alignment is set on the text paints
    // so text is centered on its (x, y) coordinate.
    private void initPaints() {
        ballPaint   = new Paint();   ballPaint.setAntiAlias(true);
        labelPaint  = new Paint();   labelPaint.setAntiAlias(true);
        accentPaint = new Paint();   accentPaint.setAntiAlias(true);

        numberTextPaint = new TextPaint();
        numberTextPaint.setAntiAlias(true);
        numberTextPaint.setTextAlign(Paint.Align.CENTER);

        ballTextPaint = new TextPaint();
        ballTextPaint.setAntiAlias(true);
        ballTextPaint.setTextAlign(Paint.Align.CENTER);
        ballTextPaint.setColor(Color.BLACK);

        labelTextPaint = new TextPaint();
        labelTextPaint.setAntiAlias(true);
        labelTextPaint.setTextAlign(Paint.Align.CENTER);
        labelTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.kino_results_label_text));
    }

    public void hideSummary() { showSummary = false; }

    public void showSummary() { showSummary = true; }

    public float getTextSize() { return textSize; }

    // Parses a list of number strings into normal and special integer lists, skipping null entries.
    // When hasSpecial is set, the last entry is the special number and is removed from the normal list.
    public void setNumbersFromStrings(List strings, boolean hasSpecial) {
        List<Integer> normalNumbers  = new ArrayList<>();
        List<Integer> specialNumbers = new ArrayList<>();
        for (int i = 0; i < strings.size(); i++) {
            if (strings.get(i) == null) continue;
            try {
                Integer number = Integer.parseInt((String) strings.get(i));
                // isLast uses the raw index, so when the last entry is null or not a number, no
                // special number is recorded.
                boolean isLast = (i == strings.size() - 1);
                if (isLast && hasSpecial) {
                    specialNumbers.add(number);
                    // number is an Integer, so this calls remove(Object). The first equal value
                    // leaves the normal list, and the special number is drawn once, as special.
                    normalNumbers.remove(number);
                } else {
                    normalNumbers.add(number);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        setNormalNumbers(normalNumbers);
        setSpecialNumbers(specialNumbers);
    }

    // Configures the summary row with the status label color/text and the game amount.
    public void setSummary(String selectionCode, long amount) {
        // Call this before a draw with the summary shown. Otherwise stateLabelId is still 0 and
        // the string lookup fails.
        labelPaint.setColor(ContextCompat.getColor(getContext(), KinoSelections.selectionColorRes(selectionCode)));
        stateLabelId = KinoSelections.selectionLabelRes(selectionCode);
        accentPaint.setColor(ContextCompat.getColor(getContext(), R.color.kino_results_amount));
        this.amount = amount;
    }

    // Loads the typefaces and applies the ball background/text colors of the "default"
    // and "special" ball types.
    public void applyBallColors(List balls, TypefaceCache cache) {
        // Until this runs, typeface is null and text is drawn in the default typeface.
        typeface      = cache.getTypeface(R.font.font_regular);
        labelTypeface = cache.getTypeface(R.font.font_semi_bold);
        if (balls != null) {
            for (GameBall ball : (List<GameBall>) balls) {
                // Ball types other than "default" and "special" leave the colors unchanged.
                switch (ball.getType()) {
                    case "default":
                        normalColor     = ViewUtils.parseColorOrDefault(ball.getColor());
                        normalTextColor = ViewUtils.parseColorOrDefault(ball.getTextColor());
                        break;
                    case "special":
                        specialColor     = ViewUtils.parseColorOrDefault(ball.getColor());
                        specialTextColor = ViewUtils.parseColorOrDefault(ball.getTextColor());
                        break;
                }
            }
        }
    }

    // Two-pass draw: first all number/special balls, then (if showSummary)
    // the status/amount balls on a fresh row. Centers each row horizontally.
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Timber.d("DRAW DRAW DRAW DRAW DRAW");

        numberTextPaint.setTypeface(typeface);
        numberTextPaint.setTextSize(textSize);
        ballTextPaint.setTypeface(typeface);
        ballTextPaint.setTextSize(textSize);
        labelTextPaint.setTypeface(labelTypeface);
        labelTextPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.kino_results_label_text_size));

        // Nothing is drawn until both lists are set. setNumbersFromStrings always sets both.
        if (normalNumbers != null && specialNumbers != null) {
            totalCount = normalNumbers.size() + specialNumbers.size();

            // Build and sort combined list so balls appear in ascending order
            List combined = new ArrayList();
            combined.addAll(normalNumbers);
            combined.addAll(specialNumbers);
            // Special numbers are sorted in among the normal ones by value, not placed at the end.
            Collections.sort(combined);

            // maxItemsRow must be set and be at least 2, because the spacing divides by
            // maxItemsRow - 1.
            int rows   = totalCount / maxItemsRow;
            int measuredWidth  = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            int rowsNeeded = rows + (totalCount % maxItemsRow != 0 ? 1 : 0);
            if (showSummary) rowsNeeded += 1; // extra row for status/amount balls

            columnIndex    = 0;
            rowIndex       = 0;
            remainingBalls = totalCount;
            ballsInRow     = totalCount >= maxItemsRow ? maxItemsRow : totalCount;
            // Example: width 1100 and 10 columns give diameter 100 and spacing 100 / 9 = 11. A
            // full row is 10 * 100 + 9 * 11 = 1099px, which fits the width.
            int w = measuredWidth  / (maxItemsRow + 1);
            ballDiameter   = w;                                         // diameter = width / (columns + 1)
            ballSpacing    = w / (maxItemsRow - 1);                    // spacing  = diameter / (columns - 1)
            rowWidth       = ballDiameter * ballsInRow + ballSpacing * (ballsInRow - 1);
            // currentY is the centre of the first row: half the height, minus half of the grid
            // height less one diameter. Example: height 400, 2 rows, diameter 100 and spacing 11
            // give a 211px grid, currentY = 200 - 55 = 145, and the second row at 256.
            currentY       = measuredHeight / 2 - ((rowsNeeded * ballDiameter) + ((rowsNeeded - 1) * ballSpacing) - ballDiameter) / 2;
            // currentX is the centre of the first ball. In the example above it is 550 - (1099 -
            // 100) / 2 = 51.
            currentX       = measuredWidth / 2 - (rowWidth - ballDiameter) / 2;

            // Pass 1: draw all balls; special numbers use the special colors
            for (int i = 0; i < combined.size(); i++) {
                Integer number     = (Integer) combined.get(i);
                boolean isSpecial  = specialNumbers.contains(number);
                if (isSpecial) {
                    drawBall(canvas, number, specialColor, specialTextColor);
                } else {
                    drawBall(canvas, number, normalColor, normalTextColor);
                }
            }

            // Pass 2 (optional): draw status + amount balls on a fresh row.
            if (showSummary) {
                if (columnIndex > 0) columnIndex = maxItemsRow; // a partly filled last row still wraps
                advanceCursor(); // move to next row
                int centerX  = getMeasuredWidth()/2;
                currentX = centerX - (rowWidth - ballDiameter)/2; // start of the row
                drawBallLabel(canvas, labelPaint, getContext().getString(stateLabelId));
                currentX  += (ballDiameter + ballSpacing * 6); // keep space between status ball and label
                drawLabel(getContext().getString(R.string.kino_results_parity_label), canvas);
                // With diameter 100 and spacing 11, this is 555px right of the centre of the row's
                // first slot.
                currentX   = centerX - (rowWidth - ballDiameter)/2 + (ballDiameter + ballSpacing)*5; // sixth slot of the row
                // "en".equals also handles a null language, which takes the "η" branch. The
                // ordinal suffix receives the amount cast to int.
                String amountStr = "en".equals(language)
                        ? (amount + FormatUtils.ordinalSuffix((int) amount))
                        : (amount + "η");
                drawBallLabel(canvas, accentPaint, amountStr);
                currentX   += (ballDiameter + ballSpacing * 4); // keep space between amount ball and label
                drawLabel(getContext().getString(R.string.kino_results_column_label), canvas);
            }
        }
    }

    public void setLanguage(String language) { this.language = language; }

    public void setMaxItemsRow(int count) { this.maxItemsRow = count; }

    public void setNormalNumbers(List<Integer> numbers) { this.normalNumbers = numbers; }

    public void setSpecialNumbers(List<Integer> numbers) { this.specialNumbers = numbers; }

    public void setTextSize(float size) { this.textSize = size; }
}
