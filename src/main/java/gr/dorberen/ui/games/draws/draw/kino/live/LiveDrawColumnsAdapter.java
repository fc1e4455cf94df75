/*
 * Recycler adapter for the live-draw column balls, each showing a ColumnItem number with an
 * ordinal suffix. The owning screen creates it with a language, a pixel item size and a text size,
 * and every holder applies them. The screen then drives highlighting through selectItem and
 * clearSelection. These set the selected or activated flag on the items and notify only the rows
 * that changed. selectedPosition is the state those two calls share.
 */
package gr.dorberen.ui.games.draws.draw.kino.live;

import app.jalvedor.FormatUtils;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.draws.ColumnItem;

import adapters.BaseRecyclerAdapter;

import holders.BaseHolder;

public class LiveDrawColumnsAdapter extends BaseRecyclerAdapter {

    /**
     * This is the 0-based index of the row last marked by selectItem, or -1 while no row has been
     * marked.
     */
    private int selectedPosition = -1;

    private int itemSize;
    private float textSize;
    private String language;

    LiveDrawColumnsAdapter(String language, int itemSize, float textSize) {
        this.language = language;
        this.itemSize = itemSize;
        this.textSize = textSize;
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.list_spacer;
    }

    @Override
    public int getHeaderCount() {
        return 0;
    }

    @Override
    public int getFooterCount() {
        return 0;
    }

    @Override
    public int getFooterLayoutId() {
        return R.layout.list_spacer;
    }

    /**
     * Only the selected flag of the tracked row is cleared, and selectedPosition keeps its value.
     * The size check skips an index that no longer exists after the list shrank.
     */
    void clearSelection() {
        if (selectedPosition != -1 && selectedPosition < items.size()) {
            ((ColumnItem) items.get(selectedPosition)).setSelected(false);
            notifyItemChanged(selectedPosition);
        }
    }

    /**
     * With status true, the tracked row loses both flags and the new row becomes selected. With
     * status false, the tracked row loses only its activated flag and the new row becomes
     * activated. Example: selectItem(5, true) with selectedPosition 2 deselects row 2, selects row
     * 4 and stores 4. Passing 0 maps to -1, so nothing new is marked and selectedPosition stays as
     * it was.
     */
    void selectItem(int position, boolean status) {
        // incoming position is 1-based
        position = position - 1;
        if (status) {
            if (selectedPosition != -1 && selectedPosition < items.size()) {
                ((ColumnItem) items.get(selectedPosition)).setSelected(false);
                ((ColumnItem) items.get(selectedPosition)).setActivated(false);
                notifyItemChanged(selectedPosition);
            }
            if (position != -1 && position < items.size()) {
                ((ColumnItem) items.get(position)).setSelected(true);
                ((ColumnItem) items.get(position)).setActivated(false);
                notifyItemChanged(position);
                selectedPosition = position;
            }
        } else {
            if (selectedPosition != -1 && selectedPosition < items.size()) {
                ((ColumnItem) items.get(selectedPosition)).setActivated(false);
                notifyItemChanged(selectedPosition);
            }
            if (position != -1 && position < items.size()) {
                ((ColumnItem) items.get(position)).setActivated(true);
                notifyItemChanged(position);
                selectedPosition = position;
            }
        }
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_live_draw_column;
    }

    @Override
    public BaseHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    class ViewHolder extends BaseHolder {

        @BindView(R.id.column_ball)
        TextView mBallView;

        ViewHolder(View itemView) {
            super(itemView);
            // The text size is in raw pixels, and the ball is forced square at itemSize in both
            // directions.
            mBallView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            mBallView.getLayoutParams().height = itemSize;
            mBallView.getLayoutParams().width = itemSize;
        }

        @Override
        public void bind(Object item, int position) {
            bindColumn((ColumnItem) item, position);
        }

        public void bindColumn(ColumnItem item, int position) {
            String value = "";
            // English uses the suffix from FormatUtils.ordinalSuffix for the number. Any other
            // language, including null, gets the fixed Greek-letter suffix.
            if ("en".equals(language)) {
                value = item.getNumber() + FormatUtils.ordinalSuffix(item.getNumber());
            } else {
                value = item.getNumber() + "η";
            }
            mBallView.setText(value);
            mBallView.setActivated(item.isActivated());
            mBallView.setSelected(item.isSelected());
        }
    }
}
