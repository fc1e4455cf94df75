/*
 * Binds the number ViewHolder's single ball TextView from the item view by id and clears that
 * field on unbind. Calling unbind a second time throws IllegalStateException, because target is
 * already null.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.kino;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewFinder;
import gr.dorberen.R;

public class KinoSelectionsNumberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KinoSelectionsNumberAdapter.ViewHolder target;

  public KinoSelectionsNumberAdapter$ViewHolder_ViewBinding(KinoSelectionsNumberAdapter.ViewHolder target, View source) {
    this.target = target;
    target.mBallView = ViewFinder.findRequiredViewAsType(source, R.id.numberBall, "field 'mBallView'", TextView.class);
  }

  @Override
  public void unbind() {
    KinoSelectionsNumberAdapter.ViewHolder viewHolder = this.target;
    if (viewHolder != null) {
      this.target = null;
      viewHolder.mBallView = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
