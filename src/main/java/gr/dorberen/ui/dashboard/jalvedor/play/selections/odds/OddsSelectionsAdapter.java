/*
 * Adapter for the odds-evens options that tracks one selected position. selectItem unmarks the
 * previous item and marks the new one, redrawing only those two cells, and each holder colors its
 * row from the item's number and selection flag. setDimensions supplies the height and text size
 * that holders read once when they are created.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.odds;

import app.jalvedor.BackgroundUtils;
import app.jalvedor.KinoSelections;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import gr.dorberen.R;
import gr.dorberen.data.model.local.jalvedor.GameSelectionItem;

import holders.BaseHolder;
import adapters.ListAdapter;

/**
 * <p>Displays the odds evens selection items.</p>
 */

public class OddsSelectionsAdapter extends ListAdapter {
    private int itemHeight;
    /**
     * -1 means no item has been selected yet; only a selectItem call with a valid index changes
     * it.
     */
    private int selectedPosition = -1;
    private float textSize;

    /**
     * Defines the dimensions of the items.
     */

    public void setDimensions(int height, float size) {
        this.itemHeight = height;
        this.textSize = size;
    }

    /**
     * With position 2 selected, selectItem(4) unmarks item 2, marks item 4, notifies both and
     * stores 4. With -1 or an index past the end, the old item is still unmarked but
     * selectedPosition keeps its old value.
     */
    void selectItem(int i) {
        clearSelection();
        if (i != -1 && i < this.items.size()) {
            ((GameSelectionItem) this.items.get(i)).setSelection(true);
            this.notifyItemChanged(i);
            this.selectedPosition = i;
        }
    }

    /**
     * Only unmarks and redraws the item; selectedPosition is left as it was.
     */
    private void clearSelection() {
        if (this.selectedPosition != -1 && this.selectedPosition < this.items.size()) {
            ((GameSelectionItem) this.items.get(this.selectedPosition)).setSelection(false);
            this.notifyItemChanged(this.selectedPosition);
        }
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.selection_odds_item;
    }

    @Override
    public BaseHolder createViewHolder(View view, int i) {
        return new OddsEvensViewHolder(view);
    }

    class OddsEvensViewHolder extends BaseHolder {
        @BindView(R.id.selection_txt)
        TextView mSelectionText;

        OddsEvensViewHolder(View view) {
            super(view);
            // textSize is a pixel value. The size and height are fixed when
            // the holder is created, so setDimensions has to be called before the first holder
            // exists.
            this.mSelectionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            this.mSelectionText.getLayoutParams().height = itemHeight;
            this.mSelectionText.setTextColor(BackgroundUtils.createColorStateList(view.getContext(), R.color.selection_text_selected, R.color.badge_accent));
        }

        @Override
        public void bind(Object obj, int i) {
            bindSelectionItem((GameSelectionItem) obj, i);
        }

        /**
         * An unselected row gets the plain odds shape. A selected row gets the selected shape
         * tinted with a color looked up from the item's number. setSelected also switches the
         * view's selected state, which the text color list set in the constructor can use.
         */
        public void bindSelectionItem(GameSelectionItem gameSelectionItem, int i) {
            this.mSelectionText.setText(KinoSelections.selectionDescriptionRes(gameSelectionItem.getNumber()));
            this.mSelectionText.setSelected(gameSelectionItem.isSelection());
            if (!gameSelectionItem.isSelection()) {
                this.mSelectionText.setBackground(AppCompatResources.getDrawable(this.itemView.getContext(), R.drawable.shape_odds_normal));
                return;
            }
            int selectionColorRes = KinoSelections.selectionColorRes(gameSelectionItem.getNumber());
            this.mSelectionText.setBackground(BackgroundUtils.createColoredBackground(this.itemView.getContext(), ContextCompat.getColor(this.itemView.getContext(), selectionColorRes), R.drawable.shape_odds_selected));
        }
    }
}
