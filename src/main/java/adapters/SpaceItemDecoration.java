/*
 * Adds a single gap after each row except the last, so the end of the list gets no trailing gap.
 * The one-argument constructor picks the horizontal direction.
 */
package adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap of the given size between neighbouring rows: after every row but the last, on the
 * right when horizontal (the default) or at the bottom when not.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean horizontal;

    public SpaceItemDecoration(int space) {
        this(space, true);
    }

    public SpaceItemDecoration(int space, boolean horizontal) {
        this.space = space;
        this.horizontal = horizontal;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION covers a view that is being removed or is not yet bound. The last row is
        // judged against state.getItemCount, so with 5 items, position 4 gets no gap and positions
        // 0 to 3 each get one.
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            return;
        }
        if (horizontal) {
            outRect.right = space;
        } else {
            outRect.bottom = space;
        }
    }
}
