/*
 * Finds the title, subtitle and switch views in a switch-style settings row and assigns them to
 * the holder. unbind nulls the fields, and a repeated call throws IllegalStateException.
 */
package gr.dorberen.ui.account.settings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import gr.dorberen.R;

public class ProfileSettingsAdapter$SwitchSettingsViewHolder_ViewBinding implements Unbinder {
  private ProfileSettingsAdapter.SwitchSettingsViewHolder target;

  public ProfileSettingsAdapter$SwitchSettingsViewHolder_ViewBinding(
      ProfileSettingsAdapter.SwitchSettingsViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.settings_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.settings_subtitle, "field 'mSubtitle'", TextView.class);
    // The view must be a SwitchCompat; a plain android.widget.Switch with this id fails the type
    // check with an exception naming mSwitchView.
    target.mSwitchView = Utils.findRequiredViewAsType(source, R.id.settings_switch, "field 'mSwitchView'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    ProfileSettingsAdapter.SwitchSettingsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes any later unbind reach the null check.
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
    target.mSwitchView = null;
  }
}
