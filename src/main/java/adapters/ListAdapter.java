/*
 * Keeps the items in a mutable list and maps between list positions and adapter positions through
 * toItemPosition and toAdapterPosition, which subclasses override to make room for rows of their
 * own. Each mutating method changes the list first, then notifies RecyclerView with the converted
 * position. Binding goes through BaseHolder.bind, or through PayloadHolder when partial-update
 * payloads arrive. A row's click looks up its current position at the moment of the click.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import diff.DefaultDiffCallback;
import diff.DiffCallback;
import diff.DiffHelper;

import holders.BaseHolder;
import holders.PayloadHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * RecyclerView adapter over a list of items: one row per item, inflated from getItemLayoutId and
 * bound by the BaseHolder that createViewHolder returns. The list is kept sorted when a comparator
 * is set, and a clicked row is reported with its item and position.
 */
public abstract class ListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, ListAdapter adapter, Object item, int position);
    }

    /**
     * getItems returns this list itself rather than a copy, so changes made through it show only
     * after a notify call.
     */
    protected List<T> items = new ArrayList<>();
    protected Comparator<T> comparator;
    protected OnItemClickListener listener;
    /**
     * Only submitList reads this; it is replaced through setDiffCallback.
     */
    private DiffCallback diffCallback = new DefaultDiffCallback();

    public abstract int getItemLayoutId(int viewType);

    public abstract BaseHolder createViewHolder(View view, int viewType);

    /** The view type of the item at a position of the list. */
    public int getViewType(int position) {
        return 0;
    }

    /** Position in the list of the item shown at an adapter position. */
    protected int toItemPosition(int adapterPosition) {
        return adapterPosition;
    }

    /** Adapter position of the item at a position of the list. */
    protected int toAdapterPosition(int itemPosition) {
        return itemPosition;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The adapter position is shifted back to a list position first, so getViewType works with
        // indexes into items.
        return getViewType(toItemPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is chosen by view type and inflated with the parent for its layout params but
        // not attached, because RecyclerView attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        return createViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemPosition = toItemPosition(position);
        // a row past the items (an adapter's own extra row) is bound with no item
        T item = itemPosition < items.size() ? items.get(itemPosition) : null;
        ((BaseHolder) holder).bind(item, itemPosition);
        // a holder that handles its own clicks keeps them
        if (!holder.itemView.hasOnClickListeners()) holder.itemView.setOnClickListener(view -> {
            // The position is read again at click time because the row may have moved since it was
            // bound. A row being removed gives NO_POSITION (-1), which maps to a negative index
            // and is rejected by the range check.
            int current = toItemPosition(holder.getAdapterPosition());
            if (listener != null && current >= 0 && current < items.size()) {
                listener.onItemClick(view, this, items.get(current), current);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Payloads come from a change notified with a payload. With no payloads, or with a holder
        // that is not a PayloadHolder, the row is fully rebound.
        if (!payloads.isEmpty() && holder instanceof PayloadHolder) {
            int itemPosition = toItemPosition(position);
            ((PayloadHolder) holder).bindWithPayloads(items.get(itemPosition), itemPosition, payloads);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public Comparator<T> getComparator() {
        return comparator;
    }

    /** Later setItems, addItem and sortItems calls keep the list in this order. */
    public void setComparator(Comparator<T> comparator) {
        this.comparator = comparator;
    }

    public void setItems(List<? extends T> newItems) {
        // The items are copied into the adapter's own list, unlike in setList, and null counts as
        // an empty list.
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        if (comparator != null) {
            Collections.sort(items, comparator);
        }
        notifyDataSetChanged();
    }

    /** Shows the given list itself, not a copy: changes made to it show once the adapter is notified. */
    public void setList(List<T> list) {
        items = list;
        notifyDataSetChanged();
    }

    /** Replaces the item at a position, or adds it when the position is the end of the list. */
    public void updateItem(T item, int position) {
        // With 3 items, position 2 replaces the last one, while position 3 or any larger position
        // appends at index 3.
        if (position < items.size()) {
            items.set(position, item);
            notifyItemChanged(toAdapterPosition(position));
        } else {
            items.add(item);
            notifyItemInserted(toAdapterPosition(items.size() - 1));
        }
    }

    public void addItems(List<? extends T> newItems) {
        int start = items.size();
        // New items are appended without sorting, even when a comparator is set, and the inserted
        // range starts at the old end of the list.
        items.addAll(newItems);
        notifyItemRangeInserted(toAdapterPosition(start), newItems.size());
    }

    public void addItem(T item) {
        int position = items.size();
        // Walks back from the end past every item that sorts after the new one, so the new item
        // lands after its equals. Adding 5 to [1, 4, 7, 9] steps back past 9 and 7 and stops at
        // index 2, giving [1, 4, 5, 7, 9]. Without a comparator the item goes to the end.
        while (comparator != null && position > 0 && comparator.compare(items.get(position - 1), item) > 0) {
            position--;
        }
        items.add(position, item);
        notifyItemInserted(toAdapterPosition(position));
    }

    /** Removes the first equal item; nothing happens when the list does not hold it. */
    public void removeItem(T item) {
        int position = items.indexOf(item);
        if (position >= 0) {
            removeAt(position, true);
        }
    }

    public void removeItem(int position, boolean notify) {
        removeAt(position, notify);
    }

    public void removeAt(int position, boolean notify) {
        // With notify set to false, RecyclerView is not told of the removal, so the caller has to
        // notify it before the next layout.
        items.remove(position);
        if (notify) {
            notifyItemRemoved(toAdapterPosition(position));
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void sortItems() {
        // notifyDataSetChanged runs even without a comparator, so every row is rebound either way.
        if (comparator != null) {
            Collections.sort(items, comparator);
        }
        notifyDataSetChanged();
    }

    public void setDiffCallback(DiffCallback diffCallback) {
        this.diffCallback = diffCallback;
    }

    /** Replaces the items, notifying only the rows that the diff callback finds changed. */
    public void submitList(List<T> newItems) {
        // DiffHelper gets this adapter, the new list and the callback set through setDiffCallback,
        // and does the work.
        DiffHelper.calculateDiff(this, newItems, diffCallback, false);
    }
}
