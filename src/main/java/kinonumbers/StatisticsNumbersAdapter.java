/*
 * Binds StatisticNumber items into a grid of number balls, each with two bars whose widths are a
 * share of the ball size. setItems scans each new list for its highest occurrences and delays and
 * writes them into the held summary object, so every bar is scaled against that list's own
 * maximum. setAppearance must come before any rows are created, because holders read the sizes and
 * typeface once, in their constructor. mode, by contrast, is read on every bind. Taps pass the
 * item and its position to the listener.
 */
package kinonumbers;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import adapters.ListAdapter;

import app.jalvedor.ViewUtils;
import app.statistics.StatisticNumberListener;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.statistics.StatisticNumber;
import gr.dorberen.utils.manager.GridLayoutWrapperManager;

import holders.BaseHolder;

import java.util.List;

/**
 * Grid of the kino numbers with two marks each, scaled by the highest values of the list: in mode
 * 1 the first mark is the number's occurrences and the second its delays, in mode -1 the other
 * way round. A tap reports the number to the listener with its position.
 */
public class StatisticsNumbersAdapter extends ListAdapter {

    private final Activity activity;
    private final GridLayoutWrapperManager layoutManager;
    /**
     * Replaced by setStatistics or updateStatistics. setItems writes the maxima into whichever
     * object is held at that moment, so a summary shared with other code sees them too.
     */
    private StatisticNumber statistics = new StatisticNumber();
    /**
     * 1 puts occurrences on the first bar. Any other value swaps the two bars, since bind only
     * tests for 1.
     */
    private int mode = 1;
    private int ballSize;
    private float textSize;
    private Typeface typeface;

    public StatisticsNumbersAdapter(Activity activity, StatisticNumberListener listener, GridLayoutWrapperManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
        setOnItemClickListener((view, adapter, item, position) -> listener.onNumberSelected((StatisticNumber) item, position));
    }

    /**
     * The summary the maxima are kept in; the next setItems fills it.
     */
    public void setStatistics(StatisticNumber statistics) {
        this.statistics = statistics;
    }

    /**
     * notify redraws the rows at once; otherwise the next list given redraws them.
     */
    public void updateStatistics(StatisticNumber statistics, boolean notify) {
        this.statistics = statistics;
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Sizes in pixels; holders read them when they are created.
     */
    public void setAppearance(int ballSize, float textSize, Typeface typeface) {
        this.ballSize = ballSize;
        this.textSize = textSize;
        this.typeface = typeface;
    }

    @Override
    public void setItems(List newItems) {
        // Both maxima start at 0, so an empty or null list leaves them at 0. bind then gives every
        // bar zero width.
        int maxOccurrences = 0;
        int maxDelays = 0;
        if (newItems != null) {
            for (Object o : newItems) {
                StatisticNumber number = (StatisticNumber) o;
                // Null counts are taken as 0 through value().
                maxOccurrences = Math.max(maxOccurrences, value(number.getOccurrences()));
                maxDelays = Math.max(maxDelays, value(number.getDelays()));
            }
        }
        statistics.setOccurrences(maxOccurrences);
        statistics.setDelays(maxDelays);
        // The maxima are in place before the base class receives the list.
        super.setItems(newItems);
    }

    public void clearSelections() {
        // Unticks every item in place and redraws all rows, which returns each ball to full
        // opacity.
        for (Object o : items) {
            ((StatisticNumber) o).setChecked(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_statistics_kino_number;
    }

    @Override
    public BaseHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    private static int value(Integer value) {
        return value != null ? value : 0;
    }

    class ViewHolder extends BaseHolder {

        private final TextView mBallView;
        private final View mFirstMark;
        private final View mSecondMark;

        ViewHolder(View view) {
            super(view);
            mBallView = view.findViewById(R.id.statistics_number);
            mFirstMark = view.findViewById(R.id.first_mark);
            mSecondMark = view.findViewById(R.id.second_mark);
            // The text size is in pixels. The ball is a square of ballSize, which stays 0 until
            // setAppearance sets it.
            mBallView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            mBallView.getLayoutParams().height = ballSize;
            mBallView.getLayoutParams().width = ballSize;
            // A null typeface keeps the layout's own font.
            if (typeface != null) {
                mBallView.setTypeface(typeface);
            }
            mBallView.setBackground(ViewUtils.createCircleDrawable(ContextCompat.getColor(activity, R.color.default_ball_color)));
        }

        @Override
        public void bind(Object item, int position) {
            StatisticNumber number = (StatisticNumber) item;
            mBallView.setText(String.valueOf(number.getNumber()));
            // Checked numbers are drawn at half opacity.
            mBallView.setAlpha(number.isChecked() ? 0.5f : 1f);
            int occurrences = value(number.getOccurrences());
            int delays = value(number.getDelays());
            // Example: in mode 1, with occurrences 3 against a highest 6 and delays 2 against a
            // highest 8, the first bar is half of ballSize and the second a quarter. In any other
            // mode the two bars swap.
            scale(mFirstMark, mode == 1 ? occurrences : delays, mode == 1 ? value(statistics.getOccurrences()) : value(statistics.getDelays()));
            scale(mSecondMark, mode == 1 ? delays : occurrences, mode == 1 ? value(statistics.getDelays()) : value(statistics.getOccurrences()));
        }

        /** Width a share of the ball's: 3 of a highest 6 gives half. */
        private void scale(View mark, int value, int max) {
            // The arithmetic is integer: ballSize 100, value 2 and max 3 give 66. A max of 0 gives
            // zero width instead of dividing by zero.
            mark.getLayoutParams().width = max > 0 ? ballSize * value / max : 0;
            // The layout params were changed in place, so the view must be asked to lay out again.
            mark.requestLayout();
        }
    }
}
