/*
 * Keeps a growing list of selected numbers for one coupon row and shows each one as a ball.
 * addNumber and removeNumber only change the backing list and send no notification. The change
 * reaches the screen when refresh submits a copy of the list, which NumberDiffCallback compares by
 * StatisticNumber.equals. Rows and columns are both reported as the item count.
 */
package gr.dorberen.ui.statistics.adapter;

import android.view.View;

import diff.DefaultDiffCallback;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.statistics.StatisticNumber;

import holders.BaseHolder;

import java.util.ArrayList;
import java.util.List;

public class SimpleCouponAdapter extends BaseStatisticCouponAdapter {
    @Override
    public void addNumber(StatisticNumber number) {
        // No notify happens here; callers need refresh afterwards for the new ball to show.
        items.add(number);
    }

    @Override
    public int getColumnCount() {
        // Column count equals item count, and so does the row count below.
        return getItemCount();
    }

    @Override
    public List getNumbers() {
        return new ArrayList<>(items);
    }

    @Override
    public boolean isHighlighted(int number) {
        for (StatisticNumber item :
                (List<StatisticNumber>) items) {
            if (item.getNumber() == number) {
                items.remove(item);
                return true;
            }
        }
        return false;
    }

    @Override
    public void removeNumber(StatisticNumber number) {
        // Removal matches with StatisticNumber.equals, unlike isHighlighted, which matches on
        // getNumber.
        items.remove(number);
    }

    @Override
    public void refresh() {
        // copy items
        submitList(new ArrayList<>(items));
    }

    /**
     * One row per item, the same value as the column count.
     */
    @Override
    public int getRowCount() {
        return getItemCount();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.statistics_coupon_ball;
    }

    @Override
    public BaseHolder createViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    /**
     * Item identity and content are both decided by StatisticNumber.equals, so two balls count as
     * the same item only when they are equal in content too. No change payload is produced.
     */
    public static class NumberDiffCallback extends DefaultDiffCallback {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return areItemsEqual((StatisticNumber) oldItem, (StatisticNumber) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return areContentsEqual((StatisticNumber) oldItem, (StatisticNumber) newItem);
        }

        @Override
        public Object getChangePayload(Object oldItem, int oldItemPosition, Object newItem, int newItemPosition) {
            return getChangePayload((StatisticNumber) oldItem, oldItemPosition, (StatisticNumber) newItem, newItemPosition);
        }

        public boolean areContentsEqual(StatisticNumber oldItem, StatisticNumber newItem) {
            return oldItem.equals(newItem);
        }

        public boolean areItemsEqual(StatisticNumber oldItem, StatisticNumber newItem) {
            return oldItem.equals(newItem);
        }

        public Object getChangePayload(StatisticNumber oldItem, int oldItemPosition, StatisticNumber newItem, int newItemPosition) {
            return null;
        }
    }
}
