/*
 * Shows statistic rows as a list in which each row is either a title (numbers below zero) or a
 * number ball. A number ball shows its occurrence or delay count and an optional bar sized against
 * maxValue. Ball size, text size and colors are read once when a holder is built, so setBallStyle
 * and setBallColors must run before the list creates holders. maxValue, currentValue, barWidth and
 * barScale live on the adapter and are shared by all holders, so each bind and each layout pass
 * overwrites them. On recycling, resetViewHolder cancels the running bar animation and resizes the
 * bar.
 */
package gr.dorberen.ui.statistics.adapter;

import app.jalvedor.ViewUtils;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.statistics.StatisticNumber;

import holders.BaseHolder;

import com.github.florent37.viewanimator.ViewAnimator;

import java.util.List;

import adapters.BaseRecyclerAdapter;

public class StatisticsAdapter extends BaseRecyclerAdapter {
    /**
     * Largest value in the data set; every bar width is a value divided by this, and zero or less
     * turns bar sizing off.
     */
    private long maxValue = 0L;
    /**
     * Value of whichever number was bound or laid out last, shared by all rows rather than kept
     * per row.
     */
    private long currentValue = 0L;

    /**
     * Bar length in dp for a full-scale value, taken from the last measured row.
     */
    private float barScale = 0.0f;
    /**
     * Bar length in pixels for a full-scale value; the layout listener in bindNumber sets it, and
     * bind-time sizing uses it when bars are enabled.
     */
    private int barWidth;
    private int ballSize;
    private float ballTextSize;
    private int normalBackground;
    private int normalTextColor;
    private int specialBackground;
    private int specialTextColor;
    /**
     * When true, bars are sized at bind time from the stored barWidth; when false they start at
     * zero and are measured and animated after layout.
     */
    private boolean barsEnabled = false;
    /**
     * 1 shows occurrences; any other value shows delays.
     */
    private int statisticType;

    /**
     * Used only when bars are disabled, to check which positions are on screen.
     */
    private LinearLayoutManager layoutManager;

    @Override
    public int getHeaderLayoutId() {
        return R.layout.layout_empty;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public int getFooterCount() {
        return 0;
    }

    @Override
    public int getFooterLayoutId() {
        return R.layout.list_spacer;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // View type 1 is a title row; the value 2 from getViewType, and any other value, takes the
        // number layout.
        switch (viewType) {

            case 1:
                return R.layout.statistics_title_item;

            default:
                return R.layout.statistics_number_item;

        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Goes through resetViewHolder so the bar animation is cancelled before the holder is
        // reused.
        resetViewHolder((BaseHolder) holder);
    }

    @Override
    public BaseHolder createViewHolder(View itemView, int viewType) {
        switch (viewType) {

            case 1:
                return new ViewHolderTitle(itemView);

            default:
                return new ViewHolder(itemView);

        }
    }

    /**
     * Unchecks every item, title rows included, and redraws the whole range so the selection
     * styling resets at once.
     */
    public void clearSelection() {
        for (StatisticNumber statisticNumber : (List<StatisticNumber>) items) {
            statisticNumber.setChecked(false);
        }
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public int getViewType(int position) {
        StatisticNumber item = (StatisticNumber) getItem(position);
        // Negative numbers mark section titles: for example, -1 gives type 1, while 0 and up give
        // type 2.
        if (item.getNumber() < 0) return 1;
        else return 2;
    }

    class ViewHolderTitle extends BaseHolder {

        @BindView(R.id.title_text)
        TextView mTitleText;

        ViewHolderTitle(View view) {
            super(view);

            Context context = view.getContext();
            // The title color is set once here, not on each bind.
            int color = ContextCompat.getColor(context, R.color.statistics_text);
            mTitleText.setTextColor(color);
        }

        @Override
        public void bind(Object item, int position) {
            StatisticNumber data = (StatisticNumber) item;
            bindTitle(data, position);
        }

        public void bindTitle(StatisticNumber number, int position) {
            mTitleText.setText(number.getTitle());
        }
    }

    class ViewHolder extends BaseHolder {

        @BindView(R.id.ball_view)
        TextView mBallView;

        @BindView(R.id.value_txt)
        TextView mValueTxt;

        @BindView(R.id.index_txt)
        TextView mIndexTxt;

        @BindView(R.id.bar)
        View mBar;

        @BindView(R.id.guideline)
        Guideline mGuideline;
        @BindView(R.id.guideline1)
        Guideline mGuideline1;

        private Context context;

        private ShapeDrawable normalDrawable;

        private ShapeDrawable specialDrawable;

        private com.github.florent37.viewanimator.ViewAnimator animator;

        ViewHolder(View view) {
            super(view);

            context = view.getContext();

            // Drawables are built from the colors set at this moment; a later setBallColors does
            // not reach existing holders.
            normalDrawable = ViewUtils.createCircleDrawable(normalBackground);
            specialDrawable = ViewUtils.createCircleDrawable(specialBackground);

            // Ball text size is in raw pixels, and the ball is forced square at ballSize.
            mBallView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ballTextSize);
            mBallView.getLayoutParams().height = ballSize;
            mBallView.getLayoutParams().width = ballSize;

            int color = ContextCompat.getColor(context, R.color.statistics_text);
            mValueTxt.setTextColor(color);
            mIndexTxt.setTextColor(color);


            // The bar takes the same color as the text labels.
            mBar.setBackgroundColor(color);
        }

        private void startBarAnimation(float barScale) {
            // Grows the bar from zero to barScale dp over 800 ms after a 100 ms delay; the
            // animator is kept so resetViewHolder can cancel it.
            animator = ViewAnimator.animate(mBar)
                    .decelerate()
                    .duration(800L)
                    .startDelay(100L)
                    .dp()
                    .width(0f, barScale)
                    .start();
        }

        @Override
        public void bind(Object item, int position) {
            StatisticNumber data = (StatisticNumber) item;
            bindNumber(data, position);
        }

        public void bindNumber(StatisticNumber number, int position) {
            // The shown count and the bar length come from the same value; for example, type 1
            // with 12 occurrences shows "12".
            if (statisticType == 1) {
                currentValue = number.getOccurrences();
            } else {
                currentValue = number.getDelays();
            }
            String total = String.valueOf(currentValue);
            mValueTxt.setText(total);
            mBallView.setText(String.valueOf(number.getNumber()));

            // Position -1 means no position: the label is hidden, which also switches the bar
            // limit to mGuideline1 below.
            if (number.getPosition() != -1) {
                mIndexTxt.setText(context.getString(R.string.statistics_position, number.getPosition()));
                mIndexTxt.setVisibility(View.VISIBLE);
            } else {
                mIndexTxt.setVisibility(View.GONE);
            }

            mBallView.setSelected(number.isChecked());
            // Checked balls keep their type's colors and drop to half alpha.
            if (1 == number.getTypeNumber()) {
                if (number.isChecked()) {
                    mBallView.setAlpha(0.5f);
                    mBallView.setTextColor(specialTextColor);
                    mBallView.setBackground(specialDrawable);
                } else {
                    mBallView.setAlpha(1f);
                    mBallView.setTextColor(specialTextColor);
                    mBallView.setBackground(specialDrawable);
                }
            } else {
                if (number.isChecked()) {
                    mBallView.setAlpha(0.5f);
                    mBallView.setTextColor(normalTextColor);
                    mBallView.setBackground(normalDrawable);
                } else {
                    mBallView.setAlpha(1f);
                    mBallView.setTextColor(normalTextColor);
                    mBallView.setBackground(normalDrawable);
                }
            }

            if (barsEnabled) {
                // Width is barWidth times currentValue over maxValue in truncating long
                // arithmetic: barWidth 300, value 15 and max 60 give 75 px. A maxValue of 0 leaves
                // the width as it was and avoids dividing by zero.
                if (maxValue > 0L) {
                    mBar.getLayoutParams().width = (int) (barWidth * currentValue / maxValue);
                }
            } else {
                // The bar starts collapsed so the animation grows it from zero; layoutManager must
                // have been set through setLayoutManager before this branch runs.
                mBar.getLayoutParams().width = 0;
                // The listener is registered when the position is at or before the last visible
                // item, or after the first completely visible one.
                if (position < layoutManager.findLastVisibleItemPosition() + 1
                        || position > layoutManager.findFirstCompletelyVisibleItemPosition()) {
                    // measure the bar once laid out, then animate it
                    this.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener removes itself first, so measuring and animating happen
                            // once per registration, not on every later layout pass.
                            itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            // The value is read again because other rows may have overwritten the
                            // shared currentValue between bind and layout.
                            if (statisticType == 1) {
                                currentValue = number.getOccurrences();
                            } else {
                                currentValue = number.getDelays();
                            }
                            // The bar ends at mGuideline when the position label shows and at
                            // mGuideline1 otherwise; its length is that guideline's left edge
                            // minus the bar's left edge, in pixels.
                            if (mIndexTxt.getVisibility() == View.VISIBLE) {
                                barWidth = mGuideline.getLeft() - mBar.getLeft();
                            } else {
                                barWidth = mGuideline1.getLeft() - mBar.getLeft();
                            }

                            // Converted with pxToDp because the animation is declared with dp();
                            // for example, value 20 and max 40 animate to half of barScale.
                            barScale = ViewUtils.pxToDp(context, barWidth);
                            // Only rows up to the last visible position animate, and maxValue must
                            // be positive for the division.
                            if (position < layoutManager.findLastVisibleItemPosition() + 1) {
                                if (maxValue > 0L) {
                                    startBarAnimation(barScale * currentValue / maxValue);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Passes the holder to the base adapter's onViewRecycled and stops any running bar animation.
     * It then sets the bar to the width derived from the shared barWidth and currentValue, which
     * hold whatever the latest bind or layout pass left.
     */
    public void resetViewHolder(BaseHolder baseHolder) {
        super.onViewRecycled(baseHolder);
        if (baseHolder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) baseHolder;
            if (viewHolder.animator != null) {
                viewHolder.animator.cancel();
            }
            if (maxValue > 0L) {
                viewHolder.mBar.getLayoutParams().width = (int) (barWidth * currentValue / maxValue);
            }
        }
    }

    /**
     * Must be called before holders are created; ballSize is in pixels and sets both ball width
     * and height, and ballTextSize is also in pixels.
     */
    public void setBallStyle(int ballSize, float ballTextSize) {
        this.ballSize = ballSize;
        this.ballTextSize = ballTextSize;
    }

    /**
     * Must be called before holders are created, since each holder builds its circle drawables
     * from these colors in its constructor.
     */
    public void setBallColors(int normal, int normalText, int special, int specialText) {
        normalBackground = normal;
        normalTextColor = normalText;
        specialBackground = special;
        specialTextColor = specialText;
    }

    public void setBarsEnabled(boolean barsEnabled) {
        this.barsEnabled = barsEnabled;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * A value of zero or less disables both bind-time bar sizing and the bar animation.
     */
    public void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
    }

    public void setStatisticType(int statisticType) {
        this.statisticType = statisticType;
    }
}
