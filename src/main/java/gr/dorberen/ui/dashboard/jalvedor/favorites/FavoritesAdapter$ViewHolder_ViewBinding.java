/*
 * Finds a favorite row's name, date, column-count and checkbox views by id and stores them in the
 * holder's fields. Unbind nulls these fields again.
 */
package gr.dorberen.ui.dashboard.jalvedor.favorites;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;

import gr.dorberen.R;

import binding.ViewFinder;

public class FavoritesAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Kept only until unbind; null afterwards marks the bindings as already cleared.
     */
    private FavoritesAdapter.ViewHolder holder;

    public FavoritesAdapter$ViewHolder_ViewBinding(FavoritesAdapter.ViewHolder holder, View view) {
        this.holder = holder;

        holder.mNameView = ViewFinder.findViewOfType(view, R.id.coupon_name, "field 'mNameView'", TextView.class);
        holder.mDateView = ViewFinder.findViewOfType(view, R.id.coupon_date, "field 'mDateView'", TextView.class);
        holder.mcolumnsView = ViewFinder.findViewOfType(view, R.id.columns_text, "field 'mcolumnsView'", TextView.class);
        holder.mCheckbox = ViewFinder.findViewOfType(view, R.id.coupon_selected_checkbox, "field 'mCheckbox'", AppCompatCheckBox.class);
    }

    @Override
    public void unbind() {
        FavoritesAdapter.ViewHolder holder = this.holder;
        // A repeated unbind throws because the holder reference was cleared by the first call.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.holder = null;

        holder.mNameView = null;
        holder.mDateView = null;
        holder.mcolumnsView = null;
        holder.mCheckbox = null;
    }

}
