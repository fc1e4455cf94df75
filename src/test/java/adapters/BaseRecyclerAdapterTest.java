/*
 * Runs a BaseRecyclerAdapter subclass inside a real RecyclerView under Robolectric and checks
 * paging, state rows and item edits. setUp gives each test a 400 by 400 list on a started
 * activity. layout() forces a measure and layout pass, so rows and scroll positions exist before
 * any scroll or click. The tests show that the adapter adds one extra row for loading more or for
 * an empty or loading state, and that it orders items with the comparator set on it.
 */
package adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import holders.BaseHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import scroll.EndlessScrollListener;

@RunWith(RobolectricTestRunner.class)
public class BaseRecyclerAdapterTest {

    /** Rows of one item each, as the screens' adapters build them. */
    static class RowsAdapter extends BaseRecyclerAdapter<String> {
        @Override
        public int getItemLayoutId(int viewType) {
            // Each row is a single TextView, which is why bind can cast itemView to TextView.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public BaseHolder createViewHolder(View view, int viewType) {
            return new BaseHolder(view) {
                @Override
                public void bind(Object o, int position) {
                    ((android.widget.TextView) itemView).setText((String) o);
                }
            };
        }
    }

    private RowsAdapter adapter;
    private RecyclerView recycler;

    @Before
    public void setUp() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RowsAdapter();
        recycler.setAdapter(adapter);
        // The fixed 400 by 400 viewport makes twenty rows more than fit, so the list can scroll.
        activity.setContentView(recycler, new FrameLayout.LayoutParams(400, 400));
    }

    private static List<String> page(int from, int count) {
        List<String> list = new ArrayList<>();
        // The labels carry their index, so page(20, 20) starts at "draw 20" and getItem(20) can be
        // checked against it.
        for (int i = from; i < from + count; i++) list.add("draw " + i);
        return list;
    }

    /**
     * Without a frame loop, RecyclerView creates child views and applies scroll positions only
     * during a layout pass, so this runs after each change.
     */
    private void layout() {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 400, 400);
    }

    @Test
    public void scrollingToTheEndAsksForTheNextPageOnceUntilItArrives() {
        List<Integer> asked = new ArrayList<>();
        // The listener marks the adapter as loading, as a screen would while it fetches, and that
        // is what must stop a second request.
        recycler.addOnScrollListener(new EndlessScrollListener(recycler.getLayoutManager()) {
            @Override
            public void onLoadMore(int page) {
                asked.add(page);
                adapter.setLoadingMore(true);
            }
        });
        adapter.setItems(page(0, 20));
        layout();

        // The test jumps to the last row, then scrolls twice. The first scroll reaches the end and
        // asks for more; the second must not ask again while loading.
        recycler.scrollToPosition(19);
        layout();
        recycler.scrollBy(0, 10);
        recycler.scrollBy(0, 10);
        // Exactly one request, for page 2, despite two scrolls past the end.
        assertEquals(Arrays.asList(2), asked);
        assertEquals(21, adapter.getItemCount()); // the progress row after the last item
        assertFalse(adapter.isLoadMoreEnabled());

        // addItems drops the progress row and appends the page: 20 + 20 = 40 rows, with the new
        // first item at index 20.
        adapter.addItems(page(20, 20));
        assertEquals(40, adapter.getItemCount());
        assertEquals("draw 20", adapter.getItem(20));
        assertTrue(adapter.isLoadMoreEnabled());
    }

    @Test
    public void stateRowsStandInForTheItems() {
        // An empty list shows one empty-state row rather than no rows.
        adapter.setItems(new ArrayList<>());
        assertEquals(BaseRecyclerAdapter.STATE_EMPTY, adapter.getExtraItemType());
        assertEquals(1, adapter.getItemCount());

        adapter.setItems(page(0, 3));
        // A non-content state hides the three items behind a single row that has that state's view
        // type.
        adapter.setViewState(BaseRecyclerAdapter.STATE_LOADING);
        assertEquals(1, adapter.getItemCount());
        assertEquals(BaseRecyclerAdapter.STATE_LOADING, adapter.getItemViewType(0));

        // Back in the content state the three items show again, so setViewState kept them.
        adapter.setViewState(BaseRecyclerAdapter.STATE_CONTENT);
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void itemUpdatesKeepTheOrderAndReportClicks() {
        // The items arrive unsorted, and only sortItems orders them with this comparator.
        adapter.setComparator(String::compareTo);
        adapter.setItems(Arrays.asList("c", "a"));
        adapter.addItem("b");
        adapter.sortItems();
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getItems());

        // removeItem removes by value and removeAt by index. Once b is gone, index 0 holds a,
        // which leaves only c.
        adapter.removeItem("b");
        adapter.removeAt(0, true);
        assertEquals(Arrays.asList("c"), adapter.getItems());

        // The submitted order is x, c, but the result is c, x, the comparator's order.
        adapter.submitList(new ArrayList<>(Arrays.asList("x", "c")));
        assertEquals(Arrays.asList("c", "x"), adapter.getItems());

        List<Object> clicked = new ArrayList<>();
        adapter.setOnItemClickListener((view, a, item, position) -> clicked.add(item + "@" + position));
        layout();
        // After layout, child 1 is the row for x. The listener receives the item and its adapter
        // position.
        recycler.getChildAt(1).performClick();
        assertEquals(Arrays.asList("x@1"), clicked);
    }
}
