/*
 * Finds the settings list, the version text, the Locpush UUID text and its surrounding layout in
 * the fragment's view and stores them on the fragment. unbind nulls all four, and a second call
 * throws IllegalStateException.
 */
package gr.dorberen.ui.account.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import gr.dorberen.R;

public class ProfileSettingsFragment_ViewBinding implements Unbinder {
  private ProfileSettingsFragment target;

  public ProfileSettingsFragment_ViewBinding(ProfileSettingsFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the view lacks the id or the view has another
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mVersionTxt = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersionTxt'", TextView.class);
    target.mLocpushUuidTxt = Utils.findRequiredViewAsType(source, R.id.locpush_uuid, "field 'mLocpushUuidTxt'", TextView.class);
    target.mLocpushUuidLayout = Utils.findRequiredViewAsType(source, R.id.locpush_layout, "field 'mLocpushUuidLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProfileSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind reach the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mVersionTxt = null;
    target.mLocpushUuidTxt = null;
    target.mLocpushUuidLayout = null;
  }
}
