/*
 * Applies one fixed inset to all four sides of every child, whatever its position. The list's
 * outer edges get a single gap while the seams between rows get two: spacing 8 gives 8 at the edge
 * and 16 between rows.
 */
package adapters;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The same gap on every side of every row, so neighbouring rows stand twice the gap apart.
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public ItemSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
