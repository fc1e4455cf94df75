package gr.dorberen.ui.dashboard.jalvedor.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import gr.dorberen.views.coupon.ColumnView;

import butterknife.internal.Utils;

/**
 * Binding for ColumnViewHolder. Each field gets the result of Utils.findRequiredViewAsType, cast to the field's type.
 */
public class ColumnAdapter$ColumnViewHolder_ViewBinding implements Unbinder {
    private ColumnAdapter.ColumnViewHolder target;

    public ColumnAdapter$ColumnViewHolder_ViewBinding(ColumnAdapter.ColumnViewHolder target, View source) {
        this.target = target;

        // mIndexView, mPlayOptionView, mColumnView, mExtraInfo1 and mExtraInfo2 use the same
        // values as in the other column bindings, so those layouts must stay in step.
        target.mRootView = (ConstraintLayout) Utils.findRequiredViewAsType(source, 2131362403, "field 'mRootView'", ConstraintLayout.class);
        target.mIndexView = (TextView) Utils.findRequiredViewAsType(source, 2131362160, "field 'mIndexView'", TextView.class);
        target.mExtraIndicator = (TextView) Utils.findRequiredViewAsType(source, 2131362088, "field 'mExtraIndicator'", TextView.class);
        target.mPlayOptionView = (ImageView) Utils.findRequiredViewAsType(source, 2131362356, "field 'mPlayOptionView'", ImageView.class);
        target.mColumnView = (ColumnView) Utils.findRequiredViewAsType(source, 2131361979, "field 'mColumnView'", ColumnView.class);
        target.mExtraInfo1 = (TextView) Utils.findRequiredViewAsType(source, 2131362089, "field 'mExtraInfo1'", TextView.class);
        target.mExtraInfo2 = (TextView) Utils.findRequiredViewAsType(source, 2131362090, "field 'mExtraInfo2'", TextView.class);
    }

    @Override
    public void unbind() {
        ColumnAdapter.ColumnViewHolder target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the holder no longer references those views.
        target.mRootView = null;
        target.mIndexView = null;
        target.mExtraIndicator = null;
        target.mPlayOptionView = null;
        target.mColumnView = null;
        target.mExtraInfo1 = null;
        target.mExtraInfo2 = null;
    }
}
