/*
 * Looks up the root layout, title and image of an inbox row by id and type, and stores them on the
 * InboxAdapter holder. unbind sets all three back to null.
 */
package gr.dorberen.ui.inbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import bindings.ViewFinder;
import gr.dorberen.R;

public class InboxAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InboxAdapter.ViewHolder target;

  public InboxAdapter$ViewHolder_ViewBinding(InboxAdapter.ViewHolder target, View source) {
    this.target = target;

    // All three lookups are of the required kind, so the row layout must contain each id with the
    // matching view type.
    target.root = ViewFinder.findRequiredViewAsType(source, R.id.inbox_root, "field 'root'", ConstraintLayout.class);
    target.title = ViewFinder.findRequiredViewAsType(source, R.id.title_notifications, "field 'title'", TextView.class);
    target.inboxImage = ViewFinder.findRequiredViewAsType(source, R.id.inbox_image, "field 'inboxImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    InboxAdapter.ViewHolder target = this.target;
    // target is set to null before the fields, so a repeated unbind throws IllegalStateException
    // rather than clearing a released holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.title = null;
    target.inboxImage = null;
  }
}
