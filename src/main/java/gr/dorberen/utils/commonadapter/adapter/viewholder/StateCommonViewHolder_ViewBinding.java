/*
 * Binds the state row's text view, tolerating layouts that do not contain it. unbind clears the
 * field and refuses a second call.
 */
package gr.dorberen.utils.commonadapter.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import gr.dorberen.R;

public class StateCommonViewHolder_ViewBinding implements Unbinder {

  private StateCommonViewHolder target;

  public StateCommonViewHolder_ViewBinding(StateCommonViewHolder target, View source) {
    this.target = target;

    // An optional lookup leaves textView null when the id is absent, which is why bind checks it.
    target.textView = Utils.findOptionalViewAsType(source, R.id.state_text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    StateCommonViewHolder target = this.target;
    // A repeated unbind throws, because the first call nulled target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.textView = null;
   }
}
