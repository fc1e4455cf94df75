/*
 * Configures ItemTouchHelper for swipe-only gestures on RecyclerView rows and reports each
 * completed swipe to a SwipeListener by adapter position. Dragging is refused, and rows held by
 * ColumnAdapter.PlayOptionsViewHolder or StateCommonViewHolder cannot be swiped. While a row moves
 * left, a background in the red_primary color fills the strip it uncovers. The paints are built
 * once in the constructor and reused on every frame.
 */
package ui.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import gr.dorberen.R;
import gr.dorberen.ui.dashboard.jalvedor.play.ColumnAdapter;
import gr.dorberen.utils.commonadapter.adapter.viewholder.StateCommonViewHolder;

public class SwipeToDeleteCallback extends ItemTouchHelper.Callback {

    private TextPaint textPaint;
    private Paint backgroundPaint;
    private Rect textBounds;
    private SwipeListener listener;
    /**
     * Direction flags such as ItemTouchHelper.LEFT, passed straight to makeMovementFlags as the
     * allowed swipe directions.
     */
    private int swipeFlags;

    public SwipeToDeleteCallback(Context context, SwipeListener listener, int swipeFlags, Typeface font) {
        super();

        this.listener = listener;
        this.swipeFlags = swipeFlags;
        backgroundPaint = new Paint();
        textPaint = new TextPaint();
        textBounds = new Rect();

        backgroundPaint.setAntiAlias(true);
        textPaint.setAntiAlias(true);

        textPaint.setTextAlign(Paint.Align.CENTER);

        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.red_primary));
        textPaint.setColor(ContextCompat.getColor(context, R.color.text_primary));
        textPaint.setTypeface(font);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder's
        // position is no longer known, and that value is passed on unchanged.
        listener.onItemSwiped(viewHolder.getBindingAdapterPosition());
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView,
                              RecyclerView.ViewHolder viewHolder) {

        // Returning 0 disables both drag and swipe for these holder types.
        if(viewHolder instanceof ColumnAdapter.PlayOptionsViewHolder || viewHolder instanceof StateCommonViewHolder)
            return 0;
        else
            return makeMovementFlags(0, swipeFlags);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            View itemView = viewHolder.itemView;

            // Text size scales with row height, so a 100px row gives 20px text; the six-character
            // label is then measured into textBounds.
            textPaint.setTextSize(itemView.getHeight() * 0.2f);
            textPaint.getTextBounds("DELETE", 0, 6, textBounds);

            // dX is negative while moving left, so the rectangle runs from the row's right edge
            // minus the swipe distance to the right edge: with right 1080 and dX -300 it covers x
            // 780 to 1080.
            if (dX < 0) { // Swiping to left
                c.drawRect(itemView.getRight() + dX, itemView.getTop(),
                        itemView.getRight(), itemView.getBottom(),
                        backgroundPaint);
            }
        }
        // The superclass call translates the row by dX; without it the row would stay in place
        // while only the background is drawn.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    } }
