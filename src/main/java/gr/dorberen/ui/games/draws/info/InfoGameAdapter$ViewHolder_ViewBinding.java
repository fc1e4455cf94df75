/*
 * Attaches the title TextView of an InfoGameAdapter row to its holder and detaches it on unbind.
 */
package gr.dorberen.ui.games.draws.info;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import bindings.ViewFinder;
import gr.dorberen.R;

public class InfoGameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InfoGameAdapter.ViewHolder target;

  public InfoGameAdapter$ViewHolder_ViewBinding(InfoGameAdapter.ViewHolder target, View source) {
    this.target = target;

    // The view must exist under the title id and be a TextView.
    target.mTitle = ViewFinder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoGameAdapter.ViewHolder target = this.target;
    // target is set to null first, so calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
