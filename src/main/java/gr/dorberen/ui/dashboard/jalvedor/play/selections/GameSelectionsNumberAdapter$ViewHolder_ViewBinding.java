/*
 * Looks up the ball TextView in a number holder's root view and stores it on the holder, and
 * clears it again on unbind. The target reference is nulled before the field, so unbinding twice
 * throws instead of silently doing nothing.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewFinder;

import gr.dorberen.R;

public class GameSelectionsNumberAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GameSelectionsNumberAdapter.ViewHolder target;

    public GameSelectionsNumberAdapter$ViewHolder_ViewBinding(GameSelectionsNumberAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mBallView = ViewFinder.findRequiredViewAsType(source, R.id.adapter_keno_ball_txt, "field 'mBallView'", TextView.class);
    }

    @Override
    public void unbind() {
        GameSelectionsNumberAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBallView = null;
    }
}
