/*
 * Attaches SwipeToDeleteCallback through ItemTouchHelper to a RecyclerView of three TextView rows.
 * The row at position 2 is a StateCommonViewHolder, because its view type is 1. The list is
 * measured, laid out at 480 by 800 and the looper idled, so that holders exist for all positions.
 * The test then checks the movement flags of a plain row and of the state row, and that onSwiped
 * hands the row's adapter position to the listener.
 */
package ui.swipe;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import gr.dorberen.utils.commonadapter.adapter.viewholder.StateCommonViewHolder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SwipeToDeleteCallbackTest {

    @Test
    public void swipedRowReachesTheListenerAndStateRowsCannotBeSwiped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> swiped = new ArrayList<>();
        // 4 = ItemTouchHelper.LEFT, as the screens pass it
        SwipeToDeleteCallback callback = new SwipeToDeleteCallback(activity, swiped::add, 4, Typeface.DEFAULT);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // View type 1 is given only to position 2, so that row alone is a
                // StateCommonViewHolder.
                return viewType == 1 ? new StateCommonViewHolder(row) : new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemViewType(int position) {
                return position == 2 ? 1 : 0;
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        activity.setContentView(list);
        new ItemTouchHelper(callback).attachToRecyclerView(list);
        // findViewHolderForAdapterPosition gives null for rows that have not been laid out, so the
        // list is measured and laid out by hand first.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Idling the main looper runs any work posted while attaching and laying out the list.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        // makeMovementFlags(0, LEFT) means no drag and a swipe to the left only. With LEFT as 4,
        // it comes to 4 | 4 << 8, which is 1028.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT),
                callback.getMovementFlags(list, second));
        // The listener receives the holder's adapter position, 1.
        callback.onSwiped(second, ItemTouchHelper.LEFT);
        assertEquals(List.of(1), swiped);

        // 0 allows neither dragging nor swiping, so the StateCommonViewHolder row cannot be moved.
        assertEquals(0, callback.getMovementFlags(list, list.findViewHolderForAdapterPosition(2)));
    }
}
