/*
 * Shows one row per statistic number: the number with a suffix, its occurrence and delay counts,
 * and two bars. Each bar's width is that count's share of a common total, scaled to a bar width
 * measured from the row layout. The owner must set the total, the maxima, the ball and text
 * dimensions and the layout manager before items are bound, because holders and binds read them.
 * Each bind writes the current row's counts into adapter-wide fields, which the layout callback
 * and recycling then read. useDirectLayout chooses between setting bar widths at once and zeroing
 * them, waiting for layout, then animating visible rows.
 */
package gr.dorberen.ui.statistics.kino.columns;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.florent37.viewanimator.ViewAnimator;

import gr.dorberen.R;

import gr.dorberen.data.model.remote.response.statistics.StatisticNumber;

import holders.BaseHolder;

import java.util.Iterator;
import java.util.List;

import adapters.BaseRecyclerAdapter;

import app.jalvedor.BackgroundUtils;
import app.jalvedor.FormatUtils;
import app.jalvedor.ViewUtils;

public class StatisticsKinoColumnsAdapter extends BaseRecyclerAdapter {
    private LinearLayoutManager layoutManager;
    private String language;
    /**
     * Pixel distance from a bar's left edge to the second guideline, taken in the layout callback.
     * It stays 0 until one row has been laid out, so direct-layout widths computed before then are
     * 0.
     */
    private int maxBarWidth;
    /**
     * Counts of the row bound most recently. Each bind overwrites them, so they are not per-row
     * values.
     */
    private long delays = 0;
    private long occurrences = 0;
    private long maxOccurrences = 0;
    private long maxDelays = 0;
    private long total = 0;
    /**
     * maxBarWidth converted to dp, the unit the width animation is told to use.
     */
    private float barScale = 0.0f;
    /**
     * Ball text size in pixels and ball side length in pixels, set through setDimensions and read
     * only when a holder is created.
     */
    private float textSize = 0;
    private int ballSize = 0;
    // When false, bars are measured after layout and animated into place
    private boolean useDirectLayout = false;

    @Override
    public int getFooterLayoutId() {
        return 0;
    }

    @Override
    public int getLoadingLayoutId() {
        return R.layout.layout_empty;
    }

    @Override
    public int getEmptyLayoutId() {
        return R.layout.list_spacer;
    }

    @Override
    public int getHeaderLayoutId() {
        return 0;
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.statistics_column_row;
    }

    @Override
    public int getViewType(int i) {
        // Every position reports the same view type, so every item row uses the one holder class
        // below.
        return 2;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        BaseHolder baseHolder = (BaseHolder) holder;
        super.onViewRecycled(baseHolder);
        if (baseHolder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) baseHolder;
            // Stops an in-flight width animation so it does not keep resizing a bar after the
            // holder is reused for another row.
            if (viewHolder.animator != null) {
                viewHolder.animator.cancel();
            }
            // The guard on total keeps the long division below from dividing by zero. The widths
            // come from the adapter-wide counts of the last bind.
            if (this.total > 0) {
                viewHolder.mBarOccurrences.getLayoutParams().width = (int) ((this.maxBarWidth * this.occurrences) / this.total);
                viewHolder.mBarDelays.getLayoutParams().width = (int) ((this.maxBarWidth * this.delays) / this.total);
            }
        }
    }

    public StatisticsKinoColumnsAdapter(String str) {
        this.language = str;
    }

    @Override
    public BaseHolder createViewHolder(View view, int i) {
        return new ViewHolder(view);
    }

    public void setDimensions(int i, float f) {
        this.ballSize = i;
        this.textSize = f;
    }

    public void setUseDirectLayout(boolean z) {
        this.useDirectLayout = z;
    }

    public void setLayoutManager(LinearLayoutManager linearLayoutManager) {
        this.layoutManager = linearLayoutManager;
    }

    public void setTotal(long j) {
        this.total = j;
    }

    public void setMaxDelays(long j) {
        this.maxDelays = j;
    }

    public void setMaxOccurrences(long j) {
        this.maxOccurrences = j;
    }

    /**
     * Clears the checked flag on every item, then notifies the whole range so each visible row
     * rebinds and drops its selected ball background.
     */
    public void uncheckAll() {
        // items comes from the base adapter and is cast unchecked, so it must hold StatisticNumber
        // objects.
        Iterator<StatisticNumber> it = ((List<StatisticNumber>) items).iterator();
        while (it.hasNext()) {
            it.next().setChecked(false);
        }
        notifyItemRangeChanged(0, getItemCount());
    }

    class ViewHolder extends BaseHolder {
        private ViewAnimator animator;
        private Context context;
        @BindView(R.id.statistics_number)
        TextView mBallView;
        @BindView(R.id.statistics_bar_delays)
        View mBarDelays;
        @BindView(R.id.statistics_bar_occurrences)
        View mBarOccurrences;
        @BindView(R.id.guideline)
        Guideline mGuideline;
        @BindView(R.id.guideline1)
        Guideline mGuideline1;
        @BindView(R.id.statistics_columns_frequencies)
        TextView mValueFrequenciesTxt;
        @BindView(R.id.statistics_columns_overdues)
        TextView mValueOverduesTxt;

        /**
         * Applies the sizes and default colours once per holder. Per-row colours and backgrounds
         * are set again in bindNumber.
         */
        ViewHolder(View view) {
            super(view);
            this.context = view.getContext();
            // textSize must already be in px.
            this.mBallView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // Width and height both take ballSize, so the ball is square.
            this.mBallView.getLayoutParams().height = ballSize;
            this.mBallView.getLayoutParams().width = ballSize;
            this.mBallView.setTextColor(ContextCompat.getColor(this.context, R.color.statistics_column_mark));
            this.mBallView.setBackground(BackgroundUtils.createBackground(view.getContext(), ContextCompat.getColor(this.context, android.R.color.transparent), R.drawable.statistics_column_ball));
            this.mBarOccurrences.setBackgroundColor(ContextCompat.getColor(this.context, R.color.statistics_column_mark));
            this.mBarDelays.setBackgroundColor(ContextCompat.getColor(this.context, R.color.statistics_column_mark));
            this.mValueFrequenciesTxt.setTextColor(ContextCompat.getColor(this.context, R.color.badge_accent));
            this.mValueOverduesTxt.setTextColor(ContextCompat.getColor(this.context, R.color.badge_accent));
        }

        @Override
        public void bind(Object o, int i) {
            bindNumber((StatisticNumber) o, i);
        }

        public void bindNumber(final StatisticNumber statisticNumber, final int i) {
            StatisticsKinoColumnsAdapter.this.occurrences = statisticNumber.getOccurrences().intValue();
            StatisticsKinoColumnsAdapter.this.delays = statisticNumber.getDelays().intValue();
            this.mValueFrequenciesTxt.setText(String.valueOf(StatisticsKinoColumnsAdapter.this.occurrences));
            this.mValueOverduesTxt.setText(String.valueOf(StatisticsKinoColumnsAdapter.this.delays));
            // Resetting the ball text colour first stops a reused holder from keeping the
            // highlight colour of an earlier row.
            this.mBallView.setTextColor(ContextCompat.getColor(this.context, R.color.statistics_column_mark));
            // A row whose count equals the maximum gets the highlight colour on that bar and on
            // the ball text, and either maximum is enough to highlight the ball. Example: with
            // maxOccurrences 20, occurrences 20 and delays below maxDelays, the occurrence bar and
            // the ball text are highlighted while the delay bar stays normal.
            if (StatisticsKinoColumnsAdapter.this.occurrences == StatisticsKinoColumnsAdapter.this.maxOccurrences) {
                this.mBarOccurrences.setBackgroundColor(ContextCompat.getColor(this.context, R.color.statistics_column_top));
                this.mBallView.setTextColor(ContextCompat.getColor(this.context, R.color.statistics_column_top));
            } else {
                this.mBarOccurrences.setBackgroundColor(ContextCompat.getColor(this.context, R.color.statistics_column_mark));
            }
            if (StatisticsKinoColumnsAdapter.this.delays == StatisticsKinoColumnsAdapter.this.maxDelays) {
                this.mBarDelays.setBackgroundColor(ContextCompat.getColor(this.context, R.color.statistics_column_top));
                this.mBallView.setTextColor(ContextCompat.getColor(this.context, R.color.statistics_column_top));
            } else {
                this.mBarDelays.setBackgroundColor(ContextCompat.getColor(this.context, R.color.statistics_column_mark));
            }
            // Only the language "en" gets a computed ordinal suffix, from the number parsed as an
            // int. Any other language gets one fixed suffix.
            String suffix = "en".equals(StatisticsKinoColumnsAdapter.this.language)
                    ? FormatUtils.ordinalSuffix(Integer.parseInt(String.valueOf(statisticNumber.getNumber()))) : "\u03b7";
            this.mBallView.setText(String.format("%s%s", statisticNumber.getNumber(), suffix));
            // Selection state and background both follow the item's checked flag, so uncheckAll
            // followed by a rebind restores the plain ball.
            this.mBallView.setSelected(statisticNumber.isChecked());
            if (statisticNumber.isChecked()) {
                this.mBallView.setBackground(BackgroundUtils.createSelectedBackground(this.itemView.getContext(), ContextCompat.getColor(this.context, android.R.color.transparent), ContextCompat.getColor(this.context, R.color.statistics_column_top), R.drawable.statistics_column_selected));
            } else {
                this.mBallView.setBackground(BackgroundUtils.createBackground(this.itemView.getContext(), ContextCompat.getColor(this.context, android.R.color.transparent), R.drawable.statistics_column_ball));
            }
            if (StatisticsKinoColumnsAdapter.this.useDirectLayout) {
                // Widths use long arithmetic truncated toward zero: maxBarWidth 400, occurrences
                // 13 and total 80 give 400*13/80 = 65 px. With total 0 the widths are left as they
                // were.
                if (StatisticsKinoColumnsAdapter.this.total > 0) {
                    this.mBarOccurrences.getLayoutParams().width = (int) ((StatisticsKinoColumnsAdapter.this.maxBarWidth * StatisticsKinoColumnsAdapter.this.occurrences) / StatisticsKinoColumnsAdapter.this.total);
                    this.mBarDelays.getLayoutParams().width = (int) ((StatisticsKinoColumnsAdapter.this.maxBarWidth * StatisticsKinoColumnsAdapter.this.delays) / StatisticsKinoColumnsAdapter.this.total);
                    return;
                }
                return;
            }
            // Bars start at zero width so the animation grows them from empty.
            this.mBarOccurrences.getLayoutParams().width = 0;
            this.mBarDelays.getLayoutParams().width = 0;
            // A position past the last visible row and not after the first fully visible row
            // leaves both bars at zero and adds no listener.
            if (i >= StatisticsKinoColumnsAdapter.this.layoutManager.findLastVisibleItemPosition() + 1 && i <= StatisticsKinoColumnsAdapter.this.layoutManager.findFirstCompletelyVisibleItemPosition()) {
                return;
            }
            // Bar widths depend on the measured guideline position, so wait for layout
            this.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes it run once per bind. Left attached, every
                    // later layout pass would re-run the sizing and the animation.
                    ViewHolder.this.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    StatisticsKinoColumnsAdapter.this.occurrences = statisticNumber.getOccurrences().intValue();
                    // This is measured after layout because the guideline's position is only known
                    // then. Example: guideline1 left at 600 px and bar left at 200 px give
                    // maxBarWidth 400.
                    StatisticsKinoColumnsAdapter.this.maxBarWidth = ViewHolder.this.mGuideline1.getLeft() - ViewHolder.this.mBarOccurrences.getLeft();
                    StatisticsKinoColumnsAdapter.this.barScale = ViewUtils.pxToDp(ViewHolder.this.context, StatisticsKinoColumnsAdapter.this.maxBarWidth);
                    // Rows up to the last visible position animate when total is positive, and
                    // other rows get their width set directly in float arithmetic. Example:
                    // barScale 200 dp, occurrences 10 and total 50 animate the bar to 40 dp.
                    if (i < StatisticsKinoColumnsAdapter.this.layoutManager.findLastVisibleItemPosition() + 1 && StatisticsKinoColumnsAdapter.this.total > 0) {
                        ViewHolder.this.animateOccurrences(StatisticsKinoColumnsAdapter.this.barScale * StatisticsKinoColumnsAdapter.this.occurrences / StatisticsKinoColumnsAdapter.this.total);
                    } else {
                        ViewHolder.this.mBarOccurrences.getLayoutParams().width = (int) ((float) StatisticsKinoColumnsAdapter.this.maxBarWidth * StatisticsKinoColumnsAdapter.this.occurrences / StatisticsKinoColumnsAdapter.this.total);
                    }
                    // The delay bar repeats the same steps with the row's delay count, read again
                    // from the item because another bind may have overwritten the shared field
                    // since.
                    StatisticsKinoColumnsAdapter.this.delays = statisticNumber.getDelays().intValue();
                    StatisticsKinoColumnsAdapter.this.barScale = ViewUtils.pxToDp(ViewHolder.this.context, StatisticsKinoColumnsAdapter.this.maxBarWidth);
                    if (i < StatisticsKinoColumnsAdapter.this.layoutManager.findLastVisibleItemPosition() + 1 && StatisticsKinoColumnsAdapter.this.total > 0) {
                        ViewHolder.this.animateDelays(StatisticsKinoColumnsAdapter.this.barScale * StatisticsKinoColumnsAdapter.this.delays / StatisticsKinoColumnsAdapter.this.total);
                    } else {
                        ViewHolder.this.mBarDelays.getLayoutParams().width = (int) ((float) StatisticsKinoColumnsAdapter.this.maxBarWidth * StatisticsKinoColumnsAdapter.this.delays / StatisticsKinoColumnsAdapter.this.total);
                    }
                }
            });
        }

        /**
         * Animates from 0 to f dp over 800 ms after a 100 ms delay with deceleration, and stores
         * the animator so onViewRecycled can cancel it.
         */
        private void animateOccurrences(float f) {
            this.animator = ViewAnimator.animate(this.mBarOccurrences).decelerate().duration(800L).startDelay(100L).dp().width(0.0f, f).start();
        }

        /**
         * Same animation for the delay bar. It replaces the stored animator, so only the last one
         * started is kept.
         */
        private void animateDelays(float f) {
            this.animator = ViewAnimator.animate(this.mBarDelays).decelerate().duration(800L).startDelay(100L).dp().width(0.0f, f).start();
        }
    }
}
