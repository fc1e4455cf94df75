/*
 * Binds the lobby fragment's five views by id. The constructor finds each required view in the
 * source layout and assigns it, with its type, to the fragment's package-private field. unbind
 * nulls all five fields and drops the target, so a second unbind throws. Those null fields are why
 * the fragment checks mBannersView and mEmptyView before using them.
 */
package gr.dorberen.ui.dashboard.lobby.playable;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gr.dorberen.R;

public class LobbyGameFragment_ViewBinding implements Unbinder {
    private gr.dorberen.ui.dashboard.lobby.playable.LobbyGameFragment target;

    public LobbyGameFragment_ViewBinding(gr.dorberen.ui.dashboard.lobby.playable.LobbyGameFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a layout that lacks one of these ids fails when binding.
        target.mBannersView = Utils.findRequiredViewAsType(source, R.id.banners, "field 'mBannersView'", gr.dorberen.views.NoScrollRecycler.class);
        target.mLiveDrawView = Utils.findRequiredViewAsType(source, R.id.live_draw, "field 'mLiveDrawView'", android.widget.TextView.class);
        target.mGameOptionsTabView = Utils.findRequiredViewAsType(source, R.id.game_tabs, "field 'mGameOptionsTabView'", com.google.android.material.tabs.TabLayout.class);
        target.mResultsPager = Utils.findRequiredViewAsType(source, R.id.results, "field 'mResultsPager'", androidx.viewpager.widget.ViewPager.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", android.widget.TextView.class);
    }

    @Override
    public void unbind() {
        gr.dorberen.ui.dashboard.lobby.playable.LobbyGameFragment target = this.target;
        if (target == null) throw new java.lang.IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes the binding single-use.
        this.target = null;

        target.mBannersView = null;
        target.mLiveDrawView = null;
        target.mGameOptionsTabView = null;
        target.mResultsPager = null;
        target.mEmptyView = null;
    }
}
