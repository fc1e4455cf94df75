/*
 * Parses the given strings into a normal list and a special list, then on each draw lays them out,
 * with any prefixes, as one run of slots filled row by row. The setters only store a value and
 * call invalidate, so they may come in any order and all take effect on the next onDraw. Ball and
 * text sizes come from the measured width and height at draw time.
 */
package gr.dorberen.views.results;

import app.jalvedor.ViewUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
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
 * Draws a draw's winning numbers as coloured balls in the order drawn, wrapping after maxItemsRow
 * slots and centring each row, like KinoResultsView. With a special number (the last one), it
 * comes after the others in the special colours. A prefix, when set, takes a slot of its own
 * before the normal or the special numbers.
 */
public class ResultsView extends View {

    /**
     * Filled only by setNumbers; the special list never holds more than one number.
     */
    private final List<Integer> normalNumbers = new ArrayList<>();
    private final List<Integer> specialNumbers = new ArrayList<>();
    /**
     * A null prefix adds no slot.
     */
    private String specialPrefix;
    private String normalPrefix;
    /**
     * Slots per row; below 2, onDraw draws nothing.
     */
    private int maxItemsRow = 10;
    /**
     * Zero keeps the paint's current text size.
     */
    private float textSize;
    private Typeface typeface;
    private int normalColor = Color.WHITE;
    private int normalTextColor = Color.BLACK;
    private int specialColor = Color.BLACK;
    private int specialTextColor = Color.WHITE;

    private final Paint ballPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused to measure each slot's text.
     */
    private final Rect bounds = new Rect();

    public ResultsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centre alignment makes drawText's x the middle of the text, so text and circle share
        // centreX.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setPrefixes(String specialPrefix, String normalPrefix) {
        this.specialPrefix = specialPrefix;
        this.normalPrefix = normalPrefix;
        invalidate();
    }

    /** With hasSpecial, the last number is the special one. Entries that are no number are skipped. */
    public void setNumbers(List strings, boolean hasSpecial) {
        // Clearing first makes each call replace the numbers rather than add to them.
        normalNumbers.clear();
        specialNumbers.clear();
        if (strings != null) {
            for (int i = 0; i < strings.size(); i++) {
                try {
                    // A null entry becomes "null" and is skipped like any non-number. For example,
                    // ["5", " 12", "x", "20"] with hasSpecial gives normal 5 and 12 and special
                    // 20, while ["3", "7", "x"] gives no special number because the last index
                    // failed to parse.
                    Integer number = Integer.parseInt(String.valueOf(strings.get(i)).trim());
                    (hasSpecial && i == strings.size() - 1 ? specialNumbers : normalNumbers).add(number);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        invalidate();
    }

    /** Ball types other than "default" and "special" leave the colours as they are. */
    public void applyBallColors(List balls, Typeface typeface) {
        this.typeface = typeface;
        if (balls != null) {
            // Later balls of a type overwrite earlier ones, and types missing from this list keep
            // their colours from before.
            for (GameBall ball : (List<GameBall>) balls) {
                if ("default".equals(ball.getType())) {
                    normalColor = ViewUtils.parseColorOrDefault(ball.getColor());
                    normalTextColor = ViewUtils.parseColorOrDefault(ball.getTextColor());
                } else if ("special".equals(ball.getType())) {
                    specialColor = ViewUtils.parseColorOrDefault(ball.getColor());
                    specialTextColor = ViewUtils.parseColorOrDefault(ball.getTextColor());
                }
            }
        }
        invalidate();
    }

    public void setMaxItemsRow(int maxItemsRow) {
        this.maxItemsRow = maxItemsRow;
        invalidate();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each slot is a ball or a prefix, in drawing order.
        List<Object> slots = new ArrayList<>();
        // A prefix is added only in front of a non-empty list.
        if (!normalNumbers.isEmpty() && normalPrefix != null) slots.add(normalPrefix);
        slots.addAll(normalNumbers);
        if (!specialNumbers.isEmpty() && specialPrefix != null) slots.add(specialPrefix);
        // Slots from this index on are drawn in the special colours.
        int firstSpecial = slots.size();
        slots.addAll(specialNumbers);
        // Requiring at least 2 also keeps maxItemsRow - 1, the spacing divisor, from being zero.
        if (slots.isEmpty() || maxItemsRow < 2) return;

        textPaint.setTypeface(typeface);
        if (textSize > 0) textPaint.setTextSize(textSize);
        // Example: width 1100 and maxItemsRow 10 give diameter 1100 / 11 = 100 and spacing 100 / 9
        // = 11, so a full row spans 1000 + 99 = 1099.
        int diameter = getMeasuredWidth() / (maxItemsRow + 1);
        int spacing = diameter / (maxItemsRow - 1);
        int rows = (slots.size() + maxItemsRow - 1) / maxItemsRow;
        // centreY starts at the first row's centre, placed so the whole block of rows is centred
        // vertically; with one row it is half the height.
        int centreY = getMeasuredHeight() / 2 - (rows * diameter + (rows - 1) * spacing - diameter) / 2;
        for (int row = 0; row < rows; row++) {
            // Twelve slots give rows of 10 and 2, and each row is centred on its own.
            int inRow = Math.min(maxItemsRow, slots.size() - row * maxItemsRow);
            int rowWidth = inRow * diameter + (inRow - 1) * spacing;
            // With the example above, 550 - 999 / 2 = 51, so the row runs from x 1 to 1100.
            int centreX = getMeasuredWidth() / 2 - (rowWidth - diameter) / 2;
            for (int col = 0; col < inRow; col++) {
                int index = row * maxItemsRow + col;
                Object slot = slots.get(index);
                String text = String.valueOf(slot);
                textPaint.getTextBounds(text, 0, text.length(), bounds);
                if (slot instanceof Integer) {
                    boolean special = index >= firstSpecial;
                    ballPaint.setColor(special ? specialColor : normalColor);
                    canvas.drawCircle(centreX, centreY, diameter / 2f, ballPaint);
                    textPaint.setColor(special ? specialTextColor : normalTextColor);
                } else {
                    // A prefix takes the fill colour of the balls it comes before.
                    textPaint.setColor(index + 1 >= firstSpecial ? specialColor : normalColor);
                }
                // Lowering the baseline by half the text's bound height puts the digits near the
                // middle of the ball.
                canvas.drawText(text, centreX, centreY + bounds.height() / 2f, textPaint);
                centreX += diameter + spacing;
            }
            centreY += diameter + spacing;
        }
    }
}
