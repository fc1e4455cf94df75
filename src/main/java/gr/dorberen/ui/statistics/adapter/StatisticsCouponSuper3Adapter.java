/*
 * Shows a coupon as three fixed rows, each a list of selected numbers drawn by its own nested
 * SimpleCouponAdapter. A number goes into the row given by its 1-based position, so position 2
 * adds to the second list. addNumber and removeNumber copy all three rows, change one copy and
 * submit the new outer list, and ListDiffCallback matches rows by index and compares their
 * contents. clear instead empties the rows in place and redraws everything. The column count is
 * the total number of selected numbers, and the row count is the length of the longest row.
 */
package gr.dorberen.ui.statistics.adapter;

import app.jalvedor.ViewUtils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import diff.DefaultDiffCallback;

import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;
import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.statistics.StatisticNumber;
import gr.dorberen.utils.manager.LinearLayoutWrapperManager;

import holders.BaseHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import adapters.SpaceItemDecoration;

public class StatisticsCouponSuper3Adapter extends BaseStatisticCouponAdapter {
    /**
     * Handed to each row's SimpleCouponAdapter when its holder is built, so setComparator must
     * come before holders are created.
     */
    private Comparator comparator;
    {
        // init 3 lists as items
        items.add(new ArrayList<StatisticNumber>());
        items.add(new ArrayList<StatisticNumber>());
        items.add(new ArrayList<StatisticNumber>());
        // Rows are diffed with ListDiffCallback, which matches them by their index in items.
        setDiffCallback(new ListDiffCallback());
    }

    @Override
    public void addNumber(StatisticNumber number) {
        updateCoupon(true, number);
    }

    @Override
    public int getColumnCount() {
        int totalColumns = 0;
        // For example, rows of sizes 2, 0 and 3 give 5.
        for (List<StatisticNumber> row : (List<List<StatisticNumber>>) items) {
            totalColumns += row.size();
        }
        return totalColumns;
    }

    @Override
    public List getNumbers() {
        List<StatisticNumber> list = new ArrayList<>();
        // Flattens the rows in order, first row first, into a new list.
        for (List<StatisticNumber> row : (List<List<StatisticNumber>>) items) {
            list.addAll(row);
        }
        return list;
    }

    @Override
    public void removeNumber(StatisticNumber number) {
        updateCoupon(false, number);
    }

    @Override
    public void refresh() {
        // copy items
        submitList(new ArrayList<>(items));
    }

    public void setComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public void clear() {
        // Rows are emptied in place, so the shown lists stay the same instances and
        // notifyDataSetChanged redraws them instead of a diff.
        for (List<StatisticNumber> row : (List<List<StatisticNumber>>) items) {
            row.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getRowCount() {
        // For example, rows of sizes 2, 0 and 3 give 3; on a tie, any of the tied rows has the
        // same size anyway.
        List<StatisticNumber> maxListBySize = Collections.max((List<List<StatisticNumber>>) items, (list1, list2) -> compareBySize(list1, list2));
        return maxListBySize.size();
    }

    /**
     * Orders rows by size only; contents are ignored.
     */
    private static int compareBySize(List<StatisticNumber> list1, List<StatisticNumber> list2) {
        if (list1.size() > list2.size()) {
            return 1;
        } else if (list1.size() < list2.size()) {
            return -1;
        } else {
            return 0; // Both lists have the same size
        }
    }

    private void updateCoupon(boolean isSelection, StatisticNumber number) {
        // Each row is copied so the lists now shown are left unchanged, and the edited copy
        // differs in content from its old row.
        List<List<StatisticNumber>> newCoupon = new ArrayList<>(3);
        for (List<StatisticNumber> row : (List<List<StatisticNumber>>) items) {
            newCoupon.add(new ArrayList<>(row));
        }

        if (isSelection) {
            // Positions 1 to 3 choose the row; add appends even if the number is already there,
            // and remove takes out the first equal entry.
            newCoupon.get(number.getPosition() - 1).add(number);
        } else {
            newCoupon.get(number.getPosition() - 1).remove(number);
        }
        submitList(newCoupon);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.statistics_coupon_row;
    }

    @Override
    public BaseHolder createViewHolder(View itemView, int viewType) {
        // gameUI, textSize and ballSize come from the base adapter; ballSize arrives in the
        // holder's statisticType parameter and goes on to setBallStyle as the ball size.
        return new StatisticsRecyclerViewHolder(itemView, gameUI, textSize, ballSize);
    }

    @Override
    public int getItemCount() {
        // Fixed at three rows, whatever items holds.
        return 3;
    }

    class StatisticsRecyclerViewHolder extends BaseHolder {

        /**
         * One adapter per holder, kept across binds so that bindNumbers only swaps its contents.
         */
        private final SimpleCouponAdapter numberAdapter;

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;
        private GameUI game;
        private float textSize;
        private String gameId;
        private int statisticType;

        StatisticsRecyclerViewHolder(View itemView, GameUI game, float textSize, int statisticType) {
            super(itemView);
            this.game = game;
            this.textSize = textSize;
            this.statisticType = statisticType;

            gameId = game.getGameId();
            // Vertical scrolling is off, and auto-measure lets each nested row size itself to its
            // content inside the outer list.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutWrapperManager(itemView.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            layoutManager.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(layoutManager);

            numberAdapter = new SimpleCouponAdapter();
            // With no item animator, balls appear and disappear without animation.
            recyclerView.setItemAnimator(null);

            // 2 dp of spacing between balls, converted to pixels.
            int space = ViewUtils.dpToPx(itemView.getContext(), 2);
            recyclerView.addItemDecoration(new SpaceItemDecoration(space, false));

            numberAdapter.setComparator(comparator);

            numberAdapter.setGame(this.game);
            numberAdapter.setBallStyle(this.statisticType, this.textSize);

            recyclerView.setAdapter(numberAdapter);
            // Balls inside a row are compared by StatisticNumber.equals through
            // NumberDiffCallback.
            numberAdapter.setDiffCallback(new SimpleCouponAdapter.NumberDiffCallback());
        }

        @Override
        public void bind(Object item, int position) {
            List<StatisticNumber> data = (List<StatisticNumber>) item;
            bindNumbers(data, position);
        }

        public void bindNumbers(List<StatisticNumber> items, int position) {
            // After updating, scrolls smoothly to the newest ball; a null or empty list skips the
            // scroll.
            numberAdapter.setItems(items);
            if (items != null && !items.isEmpty()) {
                recyclerView.smoothScrollToPosition(items.size() - 1);
            }
        }

    }

    /**
     * Two row lists are the same row when they sit at the same index in items, and have the same
     * contents when the lists are equal element by element; no change payload is given.
     */
    class ListDiffCallback extends DefaultDiffCallback {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return areGroupsEqual((List<StatisticNumber>) oldItem, (List<StatisticNumber>) newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return areContentsEqual((List<StatisticNumber>) oldItem, (List<StatisticNumber>) newItem);
        }

        @Override
        public Object getChangePayload(Object oldItem, int oldItemPosition, Object newItem, int newItemPosition) {
            return getChangePayload((List<StatisticNumber>) oldItem, oldItemPosition, (List<StatisticNumber>) newItem, newItemPosition);
        }

        public boolean areContentsEqual(List<StatisticNumber> oldItem, List<StatisticNumber> newItem) {
            return oldItem.equals(newItem);
        }

        public boolean areGroupsEqual(List<StatisticNumber> oldItem, List<StatisticNumber> newItem) {
            // indexOf uses List.equals, so a row matches the first row in items with equal
            // elements, and a row not in items gives -1.
            return items.indexOf(oldItem) == items.indexOf(newItem);
        }

        public Object getChangePayload(List<StatisticNumber> oldItem, int oldItemPosition, List<StatisticNumber> newItem, int newItemPosition) {
            return null;
        }
    }
}
