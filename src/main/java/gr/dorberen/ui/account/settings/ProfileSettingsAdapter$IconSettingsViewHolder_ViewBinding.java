/*
 * Finds the title, subtitle and icon views in an icon-style settings row and assigns them to the
 * holder's fields. unbind clears the target, then nulls those fields, and throws
 * IllegalStateException if called again.
 */
package gr.dorberen.ui.account.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import gr.dorberen.R;

public class ProfileSettingsAdapter$IconSettingsViewHolder_ViewBinding implements Unbinder {
  private ProfileSettingsAdapter.IconSettingsViewHolder target;

  public ProfileSettingsAdapter$IconSettingsViewHolder_ViewBinding(
      ProfileSettingsAdapter.IconSettingsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view has another type, so
    // item_settings_icon must contain all three.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.settings_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.settings_subtitle, "field 'mSubtitle'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.settings_icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProfileSettingsAdapter.IconSettingsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
    target.mIcon = null;
  }
}
