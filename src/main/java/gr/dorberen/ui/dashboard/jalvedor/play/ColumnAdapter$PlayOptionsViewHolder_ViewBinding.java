/*
 * Binds the options row's tab strip, info text and info icon, and routes taps on the icon through
 * a debouncing listener to the holder's onChangeInfo. Unbind clears the three fields and detaches
 * that listener.
 */
package gr.dorberen.ui.dashboard.jalvedor.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import gr.dorberen.R;

public class ColumnAdapter$PlayOptionsViewHolder_ViewBinding implements Unbinder {
    private ColumnAdapter.PlayOptionsViewHolder target;

    /**
     * Kept so unbind can remove the click listener from the same view it was attached to.
     */
    private View infoImageView;

    public ColumnAdapter$PlayOptionsViewHolder_ViewBinding(final ColumnAdapter.PlayOptionsViewHolder target,
            View source) {
        this.target = target;

        View view;
        target.mPlayOptionsTabView = Utils.findRequiredViewAsType(source, R.id.play_options_tab_view, "field 'mPlayOptionsTabView'", TabLayout.class);
        target.mInfoView = Utils.findRequiredViewAsType(source, R.id.info_view, "field 'mInfoView'", TextView.class);
        // The info icon is fetched once untyped and then cast separately because the one view
        // serves both the field and the click method, which is why the error text names both.
        view = Utils.findRequiredView(source, R.id.info_image_view, "field 'mInfoImageView' and method 'onChangeInfo'");
        target.mInfoImageView = Utils.castView(view, R.id.info_image_view, "field 'mInfoImageView'", ImageView.class);
        infoImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeInfo();
            }
        });
    }

    @Override
    public void unbind() {
        ColumnAdapter.PlayOptionsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPlayOptionsTabView = null;
        target.mInfoView = null;
        target.mInfoImageView = null;

        infoImageView.setOnClickListener(null);
        infoImageView = null;
    }
}
