/*
 * Binds the title text and the image of one inbox list row into the fields of
 * InboxAdapter.ViewHolder from the row view, and nulls them on unbind. Unlike the activity
 * bindings it has no base binding to call. Both views must exist in the row layout or the
 * constructor throws, and unbind works only once, since a second call throws
 * IllegalStateException.
 */
package gr.dorberen.ui.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gr.dorberen.R;

public class InboxAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InboxAdapter.ViewHolder target;

  public InboxAdapter$ViewHolder_ViewBinding(InboxAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_notifications, "field 'mTitle'", TextView.class);
    target.mInboxImage = Utils.findRequiredViewAsType(source, R.id.inbox_image, "field 'mInboxImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    InboxAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mInboxImage = null;
  }
}
