/*
 * Lays out rows by counting: getItemCount adds the header rows, then the items or one state row,
 * then an optional progress row, then the footer rows. getItemViewType walks the same ranges in
 * the same order to find which part a position falls in. viewState and loadingMore are the state
 * both methods read. setItems, addItems, setViewState and setLoadingMore change that state and
 * notify RecyclerView. Extra rows get a ProgressHolder and are never bound, while item rows go to
 * ListAdapter with their positions shifted past the headers.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import holders.BaseHolder;
import holders.ProgressHolder;

import java.util.List;

/**
 * ListAdapter with extra rows: header rows, then either the items or one state row (loading or
 * empty) in their place, then a progress row while the next page loads, then footer rows.
 */
public abstract class BaseRecyclerAdapter<T> extends ListAdapter<T> {

    /**
     * These are negative so they stay apart from item view types, which getViewType returns as 0
     * by default. The span lookup and binding treat the range from STATE_LOADING to
     * TYPE_LOADING_MORE as extra rows.
     */
    public static final int STATE_LOADING = -999;
    public static final int STATE_CONTENT = -998;
    public static final int STATE_EMPTY = -997;
    public static final int TYPE_HEADER = -996;
    public static final int TYPE_FOOTER = -995;
    public static final int TYPE_LOADING_MORE = -994;

    /**
     * Starts at STATE_CONTENT, so an adapter with no items shows zero item rows until setItems or
     * setViewState changes the state.
     */
    private int viewState = STATE_CONTENT;
    private boolean loadingMore;
    private String loadingText;

    public BaseRecyclerAdapter() {
    }

    /** In a grid, header, footer, state and progress rows take the full width. */
    public BaseRecyclerAdapter(GridLayoutManager layoutManager) {
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = getItemViewType(position);
                // STATE_CONTENT is left out because it names the state in which items show, not a
                // row of its own. With a span count of 3, a header spans all 3 columns and each
                // item takes 1.
                boolean extraRow = type >= STATE_LOADING && type <= TYPE_LOADING_MORE && type != STATE_CONTENT;
                return extraRow ? layoutManager.getSpanCount() : 1;
            }
        });
    }

    /**
     * Zero means no layout, and onCreateViewHolder then uses a blank View for that row; subclasses
     * override these four together with the counts.
     */
    public int getHeaderLayoutId() {
        return 0;
    }

    public int getFooterLayoutId() {
        return 0;
    }

    public int getEmptyLayoutId() {
        return 0;
    }

    public int getLoadingLayoutId() {
        return 0;
    }

    /**
     * Headers and footers appear only when a subclass returns a count above zero; each of them
     * uses the one matching layout.
     */
    public int getHeaderCount() {
        return 0;
    }

    public int getFooterCount() {
        return 0;
    }

    /** The state row shown instead of the items, or STATE_CONTENT when the items show. */
    public int getExtraItemType() {
        return viewState;
    }

    /** Paging goes on only while the items show and no page is loading. */
    public boolean isLoadMoreEnabled() {
        return viewState == STATE_CONTENT && !loadingMore;
    }

    /** STATE_LOADING or STATE_EMPTY puts one state row in place of the items; STATE_CONTENT shows them. */
    public void setViewState(int viewState) {
        this.viewState = viewState;
        notifyDataSetChanged();
    }

    /** Shows or hides the progress row after the items while the next page loads. */
    public void setLoadingMore(boolean loadingMore) {
        if (this.loadingMore == loadingMore) {
            return;
        }
        this.loadingMore = loadingMore;
        // The progress row sits right after the items or the state row, so with 1 header and 10
        // items it is inserted at adapter position 11.
        int position = getHeaderCount() + contentCount();
        if (loadingMore) {
            notifyItemInserted(position);
        } else {
            notifyItemRemoved(position);
        }
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    @Override
    public void setItems(List<? extends T> newItems) {
        loadingMore = false;
        // A null or empty list switches to the empty state row. Any list resets paging, and the
        // progress row needs no notification of its own because super.setItems redraws everything.
        viewState = newItems == null || newItems.isEmpty() ? STATE_EMPTY : STATE_CONTENT;
        super.setItems(newItems);
    }

    /**
     * Appends a page: the progress row goes and the new rows are inserted after the last item.
     * After a loading or empty state row the new items (or none, for null) replace the list.
     */
    @Override
    public void addItems(List<? extends T> newItems) {
        setLoadingMore(false);
        // Items are appended only after items already on screen. From the loading or empty state
        // the page becomes the whole list, and setItems picks the state again, so an empty page
        // keeps the empty row.
        if (viewState != STATE_CONTENT) {
            setItems(newItems);
        } else if (newItems != null) {
            super.addItems(newItems);
        }
    }

    private int contentCount() {
        // A state row stands in for the items, so it counts as exactly one row however many items
        // are held.
        return viewState == STATE_CONTENT ? items.size() : 1;
    }

    @Override
    protected int toItemPosition(int adapterPosition) {
        // Header rows come first, so item 0 sits at adapter position getHeaderCount(). ListAdapter
        // uses these two conversions to bind rows and to notify changes.
        return adapterPosition - getHeaderCount();
    }

    @Override
    protected int toAdapterPosition(int itemPosition) {
        return itemPosition + getHeaderCount();
    }

    @Override
    public int getItemCount() {
        // With 2 headers, 5 items, a page loading and 1 footer, the count is 2 + 5 + 1 + 1 = 9. In
        // a state row's place the 5 items count as 1.
        return getHeaderCount() + contentCount() + (loadingMore ? 1 : 0) + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderCount();
        if (position < headers) {
            return TYPE_HEADER;
        }
        int content = contentCount();
        if (position < headers + content) {
            // In the content state the row's type comes from getViewType with the list index;
            // otherwise the single row's type is the state itself.
            return viewState == STATE_CONTENT ? getViewType(position - headers) : viewState;
        }
        // Every position after the progress row, or after the content when no progress row shows,
        // is a footer.
        if (loadingMore && position == headers + content) {
            return TYPE_LOADING_MORE;
        }
        return TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        switch (viewType) {
            case TYPE_HEADER: layout = getHeaderLayoutId(); break;
            case TYPE_FOOTER: layout = getFooterLayoutId(); break;
            case STATE_EMPTY: layout = getEmptyLayoutId(); break;
            case STATE_LOADING:
            case TYPE_LOADING_MORE: layout = getLoadingLayoutId(); break;
            default: return super.onCreateViewHolder(parent, viewType);
        }
        // Without a layout id, a plain empty View stands in for the row.
        View view = layout == 0 ? new View(parent.getContext())
                : LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // The loading text is set only when the holder is created, and only when the inflated root
        // is itself a TextView. It therefore also lands on header, footer and empty rows of that
        // kind.
        if (loadingText != null && view instanceof TextView) {
            ((TextView) view).setText(loadingText);
        }
        // All extra rows share ProgressHolder, whatever their type.
        return new ProgressHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Header, footer, state and progress rows have nothing to bind.
        if (type >= STATE_LOADING && type <= TYPE_LOADING_MORE && type != STATE_CONTENT) {
            return;
        }
        super.onBindViewHolder(holder, position);
    }
}
