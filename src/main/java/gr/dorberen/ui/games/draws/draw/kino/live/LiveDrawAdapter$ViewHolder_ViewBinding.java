/*
 * Binds a LiveDrawAdapter view holder's ball view to its mBallView field and clears it again in
 * unbind.
 */
package gr.dorberen.ui.games.draws.draw.kino.live;

import android.view.View;

import butterknife.Unbinder;

import gr.dorberen.R;
import gr.dorberen.views.LiveDrawItemView;

import binding.ViewFinder;

public class LiveDrawAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LiveDrawAdapter.ViewHolder target;

    public LiveDrawAdapter$ViewHolder_ViewBinding(LiveDrawAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mBallView = ViewFinder.findViewAsType(source, R.id.ball_view, "field 'mBallView'", LiveDrawItemView.class);
    }

    @Override
    public void unbind() {
        LiveDrawAdapter.ViewHolder target = this.target;
        // A repeated unbind throws, because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mBallView = null;
    }
}
