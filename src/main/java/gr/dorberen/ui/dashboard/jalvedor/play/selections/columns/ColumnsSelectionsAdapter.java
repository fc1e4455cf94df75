/*
 * Adapter for a grid of numbered selection balls, where each item is a GameSelectionItem with a
 * number string and a selected flag. A caller sets the ball and text sizes, then toggles items by
 * adapter position or by a list of numbers; each toggle flips the flag and refreshes that row.
 * Each holder styles its TextView once when it is created and, on every bind, writes the number
 * with a language-dependent suffix and mirrors the flag into the view's selected state.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.columns;

import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import gr.dorberen.R;
import gr.dorberen.data.model.local.jalvedor.GameSelectionItem;

import holders.BaseHolder;

import java.util.ArrayList;

import adapters.ListAdapter;

import app.jalvedor.BackgroundUtils;
import app.jalvedor.FormatUtils;

public class ColumnsSelectionsAdapter extends ListAdapter {

    private String language;
    private int ballSize;
    /**
     * Pixel size, because the holder applies it with COMPLEX_UNIT_PX.
     */
    private float textSize;

    ColumnsSelectionsAdapter(String language) {
        this.language = language;
    }

    /**
     * Holders read these values only in their constructor, so call this before the RecyclerView
     * creates its holders; holders created earlier keep size 0.
     */
    public void setDimensions(int ballSize, float textSize) {
        this.ballSize = ballSize;
        this.textSize = textSize;
    }

    /**
     * A toggle flips the flag rather than setting it, so two calls for the same position restore
     * the original state.
     */
    void toggleSelection(int position) {
        if (position != RecyclerView.NO_POSITION && position < items.size()) {
            ((GameSelectionItem) items.get(position)).setSelection(!((GameSelectionItem) items.get(position)).isSelection());
            notifyItemChanged(position);
        }
    }

    void toggleSelections(ArrayList<String> numbers) {

        if (numbers != null) {

            for (String number : numbers) {
                // Numbers start at 1, adapter positions at 0
                int position = Integer.parseInt(number) - 1;

                if (position != RecyclerView.NO_POSITION && position < items.size()) {
                    ((GameSelectionItem) items.get(position)).setSelection(!((GameSelectionItem) items.get(position)).isSelection());
                    notifyItemChanged(position);
                }

            }
        }

    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.selection_columns_item;
    }

    @Override
    public BaseHolder createViewHolder(View view, int viewType) {
        return new ColumnsViewHolder(view);
    }

    class ColumnsViewHolder extends BaseHolder {

        @BindView(R.id.selection_text)
        TextView mSelectionText;

        ColumnsViewHolder(View view) {
            super(view);
            // The font size, the square width and height, and the two colour and drawable states
            // are set here once per holder, not on every bind.
            mSelectionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            mSelectionText.getLayoutParams().height = ballSize;
            mSelectionText.getLayoutParams().width = ballSize;
            mSelectionText.setTextColor(BackgroundUtils.createColorStateList(view.getContext(), R.color.selection_text_selected, R.color.badge_accent));
            // The background and text colour both follow the view's selected state, which bindItem
            // sets, so the holder needs no other selection styling.
            mSelectionText.setBackground(createStateDrawable());
        }

        private StateListDrawable createStateDrawable() {
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[] {android.R.attr.state_selected}, AppCompatResources.getDrawable(itemView.getContext(), R.drawable.shape_selection_selected));
            stateListDrawable.addState(new int[] {-android.R.attr.state_selected}, AppCompatResources.getDrawable(itemView.getContext(), R.drawable.shape_selection_normal));
            return stateListDrawable;
        }

        @Override
        public void bind(Object item, int position) {
            bindItem((GameSelectionItem) item, position);
        }

        public void bindItem(GameSelectionItem item, int position) {

            String numberSuffix;

            // English numbers get an ordinal suffix from FormatUtils, and any other language gets
            // the fixed suffix, so the number "3" in Greek is shown as "3η". Only the English
            // branch parses the number, so a non-numeric number string throws only there.
            if ("en".equals(language)) {
                numberSuffix = FormatUtils.ordinalSuffix(Integer.parseInt(item.getNumber()));
            } else {
                numberSuffix = "η";
            }

            mSelectionText.setText(String.format("%s%s", item.getNumber(), numberSuffix));
            mSelectionText.setSelected(item.isSelection());

        }

    }

}
