/*
 * Binds a ColumnsViewHolder to its item layout by looking up the selection_text view and storing
 * it in mSelectionText, and clears that reference again when unbind is called. The constructor
 * fails at once if the view is missing or is not a TextView.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.columns;

import android.view.View;
import android.widget.TextView;

import binding.ViewFinder;

import butterknife.Unbinder;

import gr.dorberen.R;

public class ColumnsSelectionsAdapter$ColumnsViewHolder_ViewBinding implements Unbinder {
  private ColumnsSelectionsAdapter.ColumnsViewHolder target;

  public ColumnsSelectionsAdapter$ColumnsViewHolder_ViewBinding(ColumnsSelectionsAdapter.ColumnsViewHolder target,
      View source) {
    this.target = target;

    target.mSelectionText = ViewFinder.findRequiredViewAsType(source, R.id.selection_text, "field 'mSelectionText'", TextView.class);
  }

  @Override
  public void unbind() {
    ColumnsSelectionsAdapter.ColumnsViewHolder target = this.target;
    // A second unbind call finds target already nulled by the first and throws, so each binding
    // can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectionText = null;
  }
}
