/*
 * Binds the three views of a KinoViewHolder row from its item view and clears them again on
 * unbind; the binding keeps the holder until unbind so that a second call can be detected.
 */
package gr.dorberen.ui.games.draws;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import gr.dorberen.R;
import gr.dorberen.views.results.KinoResultsView;

import binding.ViewFinder;

public class DrawsAdapter$KinoViewHolder_ViewBinding implements Unbinder {
  private DrawsAdapter.KinoViewHolder target;

  public DrawsAdapter$KinoViewHolder_ViewBinding(DrawsAdapter.KinoViewHolder target, View source) {
    this.target = target;

    // For each of the three holder fields, ViewFinder gets the view id, a label naming the field
    // and the expected class.
    target.mDrawId = ViewFinder.findViewAsType(source, R.id.draw_id, "field 'mDrawId'", TextView.class);
    target.mDateTime = ViewFinder.findViewAsType(source, R.id.draw_date_time, "field 'mDateTime'", TextView.class);
    target.mResultsView = ViewFinder.findViewAsType(source, R.id.results_view, "field 'mResultsView'", KinoResultsView.class);
  }

  @Override
  public void unbind() {
    DrawsAdapter.KinoViewHolder target = this.target;
    // A second unbind fails here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its view references.
    target.mDrawId = null;
    target.mDateTime = null;
    target.mResultsView = null;
  }
}
