/*
 * Assigns BaseActivity's toolbar-related fields from the root view and nulls them on unbind.
 * Subclass bindings call this constructor first and this unbind last.
 */
package gr.dorberen.ui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import gr.dorberen.R;
import gr.dorberen.views.dashboard.MulticolorBar;

import binding.ViewFinder;

public class BaseActivity_ViewBinding implements Unbinder {

    private BaseActivity target;

    public BaseActivity_ViewBinding(BaseActivity target, View view) {
        this.target = target;

        target.mToolbar = ViewFinder.findOptionalViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTitleView = ViewFinder.findOptionalViewAsType(view, R.id.toolbar_title, "field 'mTitleView'", TextView.class);
        target.mLogoView = ViewFinder.findOptionalViewAsType(view, R.id.toolbar_logo, "field 'mLogoView'", ImageView.class);
        target.mMulticolorBar = ViewFinder.findOptionalViewAsType(view, R.id.toolbar_multicolor_bar, "field 'mMulticolorBar'", MulticolorBar.class);

        // Plain findViewById gives null when the layout has no divider.
        target.mDivider = view.findViewById(R.id.divider);
    }

    @Override
    public void unbind() {
        BaseActivity target = this.target;
        if (target == null) {
            // Unbinding twice throws, because target is nulled on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling these fields means the activity keeps no view references after unbind.
        target.mToolbar = null;
        target.mTitleView = null;
        target.mLogoView = null;
        target.mMulticolorBar = null;
        target.mDivider = null;
    }
}
