/*
 * Binds InboxActivity's RecyclerView, found by R.id.listView, after the base binding runs, and
 * nulls it on unbind before the base unbind runs. The constructor throws if the layout lacks that
 * view, and a second unbind throws IllegalStateException.
 */
package gr.dorberen.ui.notifications;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

public class InboxActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InboxActivity target;

  public InboxActivity_ViewBinding(InboxActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InboxActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
