/*
 * Triggers paged loading while a RecyclerView scrolls. onScrolled counts visible and total items,
 * leaving out one extra row when the adapter reports one, and calls onLoadMore with the next page
 * number once the items past the visible window fall within the threshold. The loading flag then
 * blocks further requests until the item count grows past the count recorded at the last load;
 * resetState restarts this cycle. The first visible position comes from scanning layout children
 * against the padded viewport along the current scroll axis.
 */
package scroll;

import android.view.View;

import adapters.BaseRecyclerAdapter;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    private int visibleThreshold = 0; // The minimum amount of items to have below your current scroll position before loading more.
    private int firstVisibleItem, visibleItemCount, totalItemCount;

    /**
     * Page last requested; onLoadMore gets it after the increment, so starting from 1 the first
     * request asks for page 2.
     */
    private int currentPage = 1;

    /**
     * May be null at construction; onScrolled then takes the RecyclerView's layout manager on its
     * first call.
     */
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Measures children along the scroll axis; findVisibleChild rebuilds it when it is missing or
     * when the manager's vertical scrollability no longer matches isVertical.
     */
    private OrientationHelper orientationHelper;
    private boolean isVertical;

    public EndlessScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    private int getFirstVisibleItem(RecyclerView recyclerView) {
        // Scans children forward from index 0 and takes the first one that overlaps the viewport
        // at all; NO_POSITION (-1) when none does.
        View child = findVisibleChild(0, layoutManager.getChildCount(), false, true);
        return child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
    }

    private int getLastVisibleItem(RecyclerView recyclerView) {
        // Scans from the last child down to index 0, so the child found is the last one
        // overlapping the viewport; -1 when none does.
        View child = findVisibleChild(recyclerView.getChildCount() - 1, -1, false, true);
        return child != null ? recyclerView.getChildAdapterPosition(child) : -1;
    }

    private View findVisibleChild(int fromIndex, int toIndex, boolean completelyVisible,
                                  boolean acceptPartiallyVisible) {
        if (layoutManager.canScrollVertically() != isVertical || orientationHelper == null) {
            isVertical = layoutManager.canScrollVertically();
            orientationHelper = isVertical ?
                    OrientationHelper.createVerticalHelper(layoutManager) : OrientationHelper.createHorizontalHelper(layoutManager);
        }
        int start = orientationHelper.getStartAfterPadding();
        int end = orientationHelper.getEndAfterPadding();
        // The loop walks from fromIndex toward toIndex in this direction and stops before reaching
        // toIndex.
        int next = toIndex > fromIndex ? 1 : -1;
        View partiallyVisible = null;
        for (int i = fromIndex; i != toIndex; i += next) {
            View child = layoutManager.getChildAt(i);
            if (child != null) {
                int childStart = orientationHelper.getDecoratedStart(child);
                int childEnd = orientationHelper.getDecoratedEnd(child);
                // A child overlaps when it starts before the padded end and ends after the padded
                // start; with start 0 and end 1000, a child at -50..40 overlaps, one at 1000..1100
                // does not.
                if (childStart < end && childEnd > start) {
                    if (completelyVisible) {
                        if (childStart >= start && childEnd <= end) {
                            return child;
                        } else if (acceptPartiallyVisible && partiallyVisible == null) {
                            partiallyVisible = child;
                        }
                    } else {
                        return child;
                    }
                }
            }
        }
        return partiallyVisible;
    }

    /**
     * The next request asks for pageNumber + 1, and loading stays blocked until the item count
     * exceeds zero again.
     */
    public void resetState(int pageNumber) {
        this.previousTotal = 0;
        this.loading = true;
        this.currentPage = pageNumber;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (layoutManager == null) {
            layoutManager = recyclerView.getLayoutManager();
        }

        // The adapter must be a BaseRecyclerAdapter; any other type throws ClassCastException, and
        // no adapter at all throws NullPointerException.
        BaseRecyclerAdapter adapter = ((BaseRecyclerAdapter) recyclerView.getAdapter());
        if (!adapter.isLoadMoreEnabled()) {
            return;
        }

        // Any extra item type other than -998 counts as one extra row and is subtracted from the
        // visible and total counts below.
        boolean hasHeader = adapter.getExtraItemType() != -998;

        // A threshold of -1 is replaced by the visible span; first 3, last 10 and an extra row
        // give 10 - 3 - 1 = 6.
        if (visibleThreshold == -1) {
            visibleThreshold = getLastVisibleItem(recyclerView) - getFirstVisibleItem(recyclerView) - (hasHeader ? 1 : 0);
        }

        visibleItemCount = recyclerView.getChildCount() - (hasHeader ? 1 : 0);
        totalItemCount = layoutManager.getItemCount() - (hasHeader ? 1 : 0);
        firstVisibleItem = getFirstVisibleItem(recyclerView);

        // Waits until the count grows past the count at the last load; previousTotal 20 and a new
        // total of 40 clear the flag and record 40.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // With total 40, visible 10 and threshold 0, this fires once the first visible position
        // reaches 30.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            // End has been reached
            currentPage++;

            onLoadMore(currentPage);

            // Set right after the request so further scroll events do not repeat it before the new
            // items arrive.
            loading = true;
        }
    }

    /**
     * Receives the page number to load, already incremented.
     */
    public abstract void onLoadMore(int page);
}
