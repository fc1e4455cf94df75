/*
 * Updates a ListAdapter's backing list to a new list and notifies the adapter of only the
 * positions that changed. calculateDiff sorts the new list when the adapter has a comparator, runs
 * DiffUtil with a callback that forwards comparisons to the given DiffCallback, copies the new
 * items into the adapter's own list, and then dispatches the insert, remove, move and change
 * events. The copy comes after the diff, which reads both lists, and before dispatch, so the
 * adapter's items already match the notifications.
 */
package diff;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import adapters.ListAdapter;

import java.util.Collections;
import java.util.List;

public abstract class DiffHelper {

    /**
     * Replaces the destination's contents in place, so the adapter keeps the same list object.
     */
    private static void replaceContents(final List sourceList, final List destinationList) {
        if (!destinationList.isEmpty()) {
            destinationList.clear();
        }
        destinationList.addAll(sourceList);
    }

    /**
     * detectMoves goes straight to DiffUtil; with false, moved items are reported as a removal
     * plus an insertion.
     */
    public static ListAdapter calculateDiff(final ListAdapter adapter, List newList, final DiffCallback callback, boolean detectMoves) {
        final List oldList = adapter.getItems();
        if (adapter.getComparator() != null) {
            // Sorts the caller's list in place, so the diff and the adapter both see the sorted
            // order.
            Collections.sort(newList, adapter.getComparator());
        }

        DiffUtil.DiffResult diffResults = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                Object oldItem = oldList.get(oldItemPosition);
                Object newItem = newList.get(newItemPosition);

                // A null on either side never counts as the same item, so the callback never
                // receives a null here.
                if (oldItem != null && newItem != null) {
                    return callback.areItemsTheSame(oldItem, newItem);
                } else {
                    return false;
                }
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                // DiffUtil asks this only for pairs already reported as the same item, so both
                // items are non-null.
                return callback.areContentsTheSame(oldList.get(oldItemPosition), newList.get(newItemPosition));
            }

            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                // Positions outside either list, or a null from the callback, fall back to
                // DiffUtil's default payload, which is null.
                if (oldItemPosition < oldList.size() && newItemPosition < newList.size()) {
                    Object newData = callback.getChangePayload(oldList.get(oldItemPosition), oldItemPosition, newList.get(newItemPosition), newItemPosition);
                    if (newData == null) {
                        return super.getChangePayload(oldItemPosition, newItemPosition);
                    } else {
                        return newData;
                    }
                } else {
                    return super.getChangePayload(oldItemPosition, newItemPosition);
                }
            }
        }, detectMoves);

        // Skipped when the caller passed the adapter's own list, because clearing it before addAll
        // would leave it empty.
        if (adapter.getComparator() != null && newList != oldList) {
            replaceContents(newList, oldList);
        } else if (newList != oldList) {
            replaceContents(newList, oldList);
        }

        // Each DiffUtil update becomes the matching ranged notification on the adapter.
        diffResults.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                adapter.notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                adapter.notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                adapter.notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                adapter.notifyItemRangeChanged(position, count, payload);
            }
        });

        return adapter;
    }

}
