/*
 * Binds the inbox RecyclerView, found under the listView id, onto InboxActivity on top of the base
 * activity binding. unbind clears it before the base unbind runs.
 */
package gr.dorberen.ui.inbox;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

import bindings.ViewFinder;

public final class InboxActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InboxActivity target;

  public InboxActivity_ViewBinding(InboxActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InboxActivity target = this.target;
    // A second unbind throws, because target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
