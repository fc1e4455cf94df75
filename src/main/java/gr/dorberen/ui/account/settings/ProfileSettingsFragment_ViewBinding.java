package gr.dorberen.ui.account.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * Binds the list, version text and locpush UUID views of ProfileSettingsFragment. unbind may run
 * only once; a second call throws.
 */
public class ProfileSettingsFragment_ViewBinding implements Unbinder {
  private ProfileSettingsFragment target;

  public ProfileSettingsFragment_ViewBinding(ProfileSettingsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131362386, "field 'mRecyclerView'", RecyclerView.class);
    target.mVersionTxt = Utils.findRequiredViewAsType(source, 2131362594, "field 'mVersionTxt'", TextView.class);
    target.mLocpushUuidTxt = Utils.findRequiredViewAsType(source, 2131362210, "field 'mLocpushUuidTxt'", TextView.class);
    target.mLocpushUuidLayout = Utils.findRequiredViewAsType(source, 2131362209, "field 'mLocpushUuidLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProfileSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mVersionTxt = null;
    target.mLocpushUuidTxt = null;
    target.mLocpushUuidLayout = null;
  }
}
