/*
 * Looks up the seven views of a regular column row by id and stores them in the holder's fields,
 * then nulls those same fields on unbind so the holder drops its view references. The constructor
 * runs once per holder before any field is read, and unbind may run only once after it.
 */
package gr.dorberen.ui.dashboard.jalvedor.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import gr.dorberen.R;
import gr.dorberen.views.coupon.ColumnView;

import butterknife.internal.Utils;

/**
 * Binding for ColumnViewHolder. Each field gets the result of Utils.findRequiredViewAsType, cast to the field's type.
 */
public class ColumnAdapter$ColumnViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; it is null after unbind, which is how a second unbind call is detected.
     */
    private ColumnAdapter.ColumnViewHolder target;

    public ColumnAdapter$ColumnViewHolder_ViewBinding(ColumnAdapter.ColumnViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout
        // lacking any of these ids fails when the holder is created, not later at bind time.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", ConstraintLayout.class);
        target.mIndexView = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'mIndexView'", TextView.class);
        target.mExtraIndicator = Utils.findRequiredViewAsType(source, R.id.extra_indicator, "field 'mExtraIndicator'", TextView.class);
        target.mPlayOptionView = Utils.findRequiredViewAsType(source, R.id.play_option_view, "field 'mPlayOptionView'", ImageView.class);
        target.mColumnView = Utils.findRequiredViewAsType(source, R.id.column_view, "field 'mColumnView'", ColumnView.class);
        target.mExtraInfo1 = Utils.findRequiredViewAsType(source, R.id.extra_info1, "field 'mExtraInfo1'", TextView.class);
        target.mExtraInfo2 = Utils.findRequiredViewAsType(source, R.id.extra_info2, "field 'mExtraInfo2'", TextView.class);
    }

    @Override
    public void unbind() {
        ColumnAdapter.ColumnViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootView = null;
        target.mIndexView = null;
        target.mExtraIndicator = null;
        target.mPlayOptionView = null;
        target.mColumnView = null;
        target.mExtraInfo1 = null;
        target.mExtraInfo2 = null;
    }
}
