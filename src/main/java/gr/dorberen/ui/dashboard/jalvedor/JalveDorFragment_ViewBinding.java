/*
 * Binds the fragment's tab layout and pager from its root view and nulls them on unbind. Unlike
 * the activity bindings, it has no parent binding to call.
 */
package gr.dorberen.ui.dashboard.jalvedor;

import android.view.View;

import butterknife.Unbinder;

import gr.dorberen.R;
import gr.dorberen.utils.layout.NonSwipeableViewPager;
import gr.dorberen.views.dashboard.DashboardTabLayout;

import binding.ViewFinder;

public class JalveDorFragment_ViewBinding implements Unbinder {

    private JalveDorFragment target;

    public JalveDorFragment_ViewBinding(JalveDorFragment target, View view) {
        this.target = target;

        target.mTabLayout = ViewFinder.findRequiredViewAsType(view, R.id.tabs, "field 'mTabLayout'", DashboardTabLayout.class);
        target.mViewPager = ViewFinder.findRequiredViewAsType(view, R.id.viewPager, "field 'mViewPager'", NonSwipeableViewPager.class);
    }

    @Override
    public void unbind() {
        JalveDorFragment target = this.target;
        if (target == null) {
            // Calling unbind twice throws, since the first call nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            // Both fields are nulled, so the fragment keeps no reference to these views after
            // unbind.
            target.mTabLayout = null;
            target.mViewPager = null;
        }
    }
}
