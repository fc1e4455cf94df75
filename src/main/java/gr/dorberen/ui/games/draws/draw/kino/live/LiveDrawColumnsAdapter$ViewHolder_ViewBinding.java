/*
 * Binds the ball TextView of a LiveDrawColumnsAdapter row to its holder, and releases it again in
 * unbind.
 */
package gr.dorberen.ui.games.draws.draw.kino.live;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import bindings.ViewFinder;
import gr.dorberen.R;

public class LiveDrawColumnsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveDrawColumnsAdapter.ViewHolder target;

  public LiveDrawColumnsAdapter$ViewHolder_ViewBinding(LiveDrawColumnsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The view must exist under column_ball and be a TextView, because the lookup is the
    // required-view kind.
    target.mBallView = ViewFinder.findRequiredViewAsType(source, R.id.column_ball, "field 'mBallView'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveDrawColumnsAdapter.ViewHolder target = this.target;
    // Because target is set to null before the field is cleared, a second unbind throws instead of
    // touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBallView = null;
  }
}
