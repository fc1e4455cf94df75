/*
 * Binds the five views of a Super3 column row, where column_view must be a Super3ColumnView rather
 * than a ColumnView, and clears them on unbind.
 */
package gr.dorberen.ui.dashboard.jalvedor.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import gr.dorberen.R;
import gr.dorberen.views.coupon.Super3ColumnView;

import butterknife.internal.Utils;

public class ColumnAdapter$Super3ColumnViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private ColumnAdapter.Super3ColumnViewHolder target;

    public ColumnAdapter$Super3ColumnViewHolder_ViewBinding(ColumnAdapter.Super3ColumnViewHolder target,
            View source) {
        this.target = target;

        target.mIndexView = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'mIndexView'", TextView.class);
        target.mPlayOptionView = Utils.findRequiredViewAsType(source, R.id.play_option_view, "field 'mPlayOptionView'", ImageView.class);
        // The type check makes holder creation fail unless the layout's column_view is a
        // Super3ColumnView.
        target.mColumnView = Utils.findRequiredViewAsType(source, R.id.column_view, "field 'mColumnView'", Super3ColumnView.class);
        target.mExtraInfo1 = Utils.findRequiredViewAsType(source, R.id.extra_info1, "field 'mExtraInfo1'", TextView.class);
        target.mExtraInfo2 = Utils.findRequiredViewAsType(source, R.id.extra_info2, "field 'mExtraInfo2'", TextView.class);
    }

    @Override
    public void unbind() {
        ColumnAdapter.Super3ColumnViewHolder target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndexView = null;
        target.mPlayOptionView = null;
        target.mColumnView = null;
        target.mExtraInfo1 = null;
        target.mExtraInfo2 = null;
    }
}
