/*
 * List adapter for the Kino odd/even grid, where each row is a StatisticNumber. Selection is
 * single-choice: selectPosition clears every checked flag first, then checks at most one item and
 * remembers its index. Selecting the same index again clears it. Ball size and text size come from
 * setDimens and are applied when each ViewHolder is created. A tap on a ball is forwarded to the
 * StatisticNumberListener passed in at construction.
 */
package gr.dorberen.ui.statistics.kino.oddeven;

import adapters.ListAdapter;

import app.jalvedor.BackgroundUtils;
import app.jalvedor.KinoSelections;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.statistics.StatisticNumberListener;

import butterknife.BindView;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.statistics.StatisticNumber;

import holders.BaseHolder;

import java.util.List;

public class StatisticsOddEvenAdapter extends ListAdapter {

    /**
     * Index of the checked item, or -1 when none is checked.
     */
    public int selectedPosition = -1;

    private StatisticNumberListener itemClickListener;

    private int ballDimens;
    private float textDimens;

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_kino_number;
    }

    @Override
    public BaseHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    public StatisticsOddEvenAdapter(StatisticNumberListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Unchecks every item and redraws the whole range. Every item in the list must be a
     * StatisticNumber for the cast to hold.
     */
    public void clearSelection() {
        for (StatisticNumber data : (List<StatisticNumber>)items) {
            data.setChecked(false);
        }
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * Must be called before the first ViewHolder is created. Each holder copies these sizes in its
     * constructor, and until then both sizes stay 0.
     */
    public void setDimens(int ballDimens, float textDimens) {
        this.ballDimens = ballDimens;
        this.textDimens = textDimens;
    }

    /**
     * Works as a toggle. Example: selectPosition(3) checks item 3 and stores 3. Calling
     * selectPosition(3) again clears everything and resets the stored index to -1. Indices of -1
     * or past the end also leave nothing selected.
     */
    public void selectPosition(int position) {
        clearSelection();
        if (position == -1 || position >= items.size() || position == selectedPosition) {
            selectedPosition = -1;
            return;
        }
        ((StatisticNumber) items.get(position)).setChecked(true);
        notifyItemChanged(position);
        selectedPosition = position;
    }

    class ViewHolder extends BaseHolder {

        @BindView(R.id.number)
        TextView mSelectionText;

        @BindView(R.id.time_text)
        TextView mOddEventTime;

        /**
         * Applies the pixel text size and square ball dimensions once per holder, so any setDimens
         * call made after a holder is built does not reach that holder.
         */
        ViewHolder(View itemView) {
            super(itemView);
            mSelectionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, StatisticsOddEvenAdapter.this.textDimens);
            mSelectionText.getLayoutParams().height = StatisticsOddEvenAdapter.this.ballDimens;
            mSelectionText.getLayoutParams().width = StatisticsOddEvenAdapter.this.ballDimens;
            mSelectionText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.olive_grey));
            mSelectionText.setOnClickListener(this::onItemClicked);
        }

        @Override
        public void bind(Object item, int position) {
            bindNumber((StatisticNumber) item, position);
        }

        /**
         * Colour and label come from the item's parity string via KinoSelections.
         */
        public void bindNumber(StatisticNumber data, int position) {
            mOddEventTime.setText(data.getTitle());
            int backgroundColorRes = KinoSelections.selectionColorRes(data.getParity());
            mSelectionText.setBackground(BackgroundUtils.createBackground(itemView.getContext(), ContextCompat.getColor(itemView.getContext(), backgroundColorRes), R.drawable.outline_circle));
            mSelectionText.setText(KinoSelections.selectionLabelRes(data.getParity()));
            mSelectionText.setSelected(data.isChecked());
            // A checked ball is drawn at half alpha, and the method returns early, so the colour
            // reset below applies only to unchecked balls.
            if (data.isChecked()) {
                mSelectionText.setAlpha(0.5f);
                return;
            }
            mSelectionText.setAlpha(1.0f);
            mSelectionText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.olive_grey));
            mSelectionText.setBackground(BackgroundUtils.createBackground(itemView.getContext(), ContextCompat.getColor(itemView.getContext(), backgroundColorRes), R.drawable.outline_circle));
        }

        /**
         * Reports the item at the holder's current adapter position, not the position it was bound
         * at. This keeps the reported item correct after the list changes.
         */
        private void onItemClicked(View view) {
            StatisticsOddEvenAdapter.this.itemClickListener
                    .onNumberClicked((StatisticNumber) StatisticsOddEvenAdapter.this.getItem(getBindingAdapterPosition()), getBindingAdapterPosition());
        }
    }
}
