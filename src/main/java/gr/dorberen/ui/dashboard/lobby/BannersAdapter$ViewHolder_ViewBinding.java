/*
 * Binds a banner row's holder to its layout. The constructor looks up the required image view by
 * id and stores it in the holder's field. unbind clears that field and the stored target.
 */
package gr.dorberen.ui.dashboard.lobby;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gr.dorberen.R;

public class BannersAdapter$ViewHolder_ViewBinding implements Unbinder {
    private gr.dorberen.ui.dashboard.lobby.BannersAdapter.ViewHolder target;

    public BannersAdapter$ViewHolder_ViewBinding(gr.dorberen.ui.dashboard.lobby.BannersAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mBannerView'", android.widget.ImageView.class);
    }

    @Override
    public void unbind() {
        gr.dorberen.ui.dashboard.lobby.BannersAdapter.ViewHolder target = this.target;
        // A second call throws here, because the first call already set the target to null.
        if (target == null) throw new java.lang.IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBannerView = null;
    }
}
