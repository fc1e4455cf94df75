/*
 * Wires the three views of an AdditionalGameAdapter.ViewHolder from its item layout and clears
 * them again on unbind. The constructor looks each view up by id and fails if one is missing or of
 * the wrong type, and unbind may run only once.
 */
package gr.dorberen.ui.dashboard.lobby.additional.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gr.dorberen.R;

public class AdditionalGameAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; it is null once unbind has run, which is what makes a second unbind
     * throw.
     */
    private AdditionalGameAdapter.ViewHolder target;

    public AdditionalGameAdapter$ViewHolder_ViewBinding(AdditionalGameAdapter.ViewHolder target, View source) {
        this.target = target;
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TextView.class);
        target.mDetailsView = Utils.findRequiredViewAsType(source, R.id.details, "field 'mDetailsView'", TextView.class);
        target.mLogoImageView = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogoImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        AdditionalGameAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTitleView = null;
            target.mDetailsView = null;
            target.mLogoImageView = null;
        }
    }
}
