/*
 * Fills the draw id, date-time and results fields of a regular DrawsAdapter.ViewHolder from its
 * row view, and nulls them again on unbind.
 */
package gr.dorberen.ui.games.draws;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import gr.dorberen.R;
import gr.dorberen.views.results.ResultsView;

import binding.ViewFinder;

public class DrawsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DrawsAdapter.ViewHolder target;

  public DrawsAdapter$ViewHolder_ViewBinding(DrawsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mDrawId = ViewFinder.findViewAsType(source, R.id.draw_id, "field 'mDrawId'", TextView.class);
    target.mDateTime = ViewFinder.findViewAsType(source, R.id.draw_date_time, "field 'mDateTime'", TextView.class);
    // The same results_view id is read here as a ResultsView, whereas the KinoViewHolder binding
    // reads it as a KinoResultsView.
    target.mResultsView = ViewFinder.findViewAsType(source, R.id.results_view, "field 'mResultsView'", ResultsView.class);
  }

  @Override
  public void unbind() {
    DrawsAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawId = null;
    target.mDateTime = null;
    target.mResultsView = null;
  }
}
