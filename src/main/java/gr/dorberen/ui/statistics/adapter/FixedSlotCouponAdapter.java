/*
 * Holds a single row of seven fixed slots, where each number lands in the slot given by its
 * 1-based position. For example, position 3 writes slot index 2 and replaces whatever was there.
 * addNumber and removeNumber write one slot in place and notify only that index, while clear nulls
 * every slot and redraws all of them. The column count counts occupied slots, and getNumbers hands
 * out a copy that still contains the null slots.
 */
package gr.dorberen.ui.statistics.adapter;

import android.view.View;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.statistics.StatisticNumber;

import holders.BaseHolder;

import java.util.ArrayList;
import java.util.List;

public class FixedSlotCouponAdapter extends BaseStatisticCouponAdapter {

    /**
     * Seeds seven placeholder numbers so that set() in addNumber and removeNumber has a slot for
     * positions 1 to 7.
     */
    public FixedSlotCouponAdapter() {
        for (int i = 0; i < 7; i++) {
            items.add(new StatisticNumber());
        }
    }

    @Override
    public void addNumber(StatisticNumber number) {
        // Position is 1-based; a position outside 1..7 points past the seeded slots.
        int index = number.getPosition() - 1;
        items.set(index, number);
        notifyItemChanged(index);
    }

    @Override
    public int getColumnCount() {
        int colCount = 0;
        for (StatisticNumber item : (List<StatisticNumber>) items) {
            // Slots nulled by removeNumber or clear are skipped, and so are placeholders whose
            // getNullableNumber is null.
            if (item != null && item.getNullableNumber() != null) {
                colCount++;
            }
        }
        return colCount;
    }

    @Override
    public List getNumbers() {
        return new ArrayList<>(items);
    }

    @Override
    public void removeNumber(StatisticNumber number) {
        int index = number.getPosition() - 1;
        // The slot is emptied rather than removed, so the later slots keep their positions.
        items.set(index, null);
        notifyItemChanged(index);
    }

    @Override
    public void refresh() {
        // n.a.
    }

    @Override
    public void clear() {
        for (int i = 0; i < items.size(); i++) {
            items.set(i, null);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.statistics_coupon_ball;
    }

    @Override
    public BaseHolder createViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }


    @Override
    public int getRowCount() {
        return 1;
    }
}
