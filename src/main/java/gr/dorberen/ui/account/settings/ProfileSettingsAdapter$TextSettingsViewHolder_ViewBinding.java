/*
 * Finds the title, subtitle and label text views in a text-style settings row and stores them on
 * the holder. unbind nulls them and refuses a second call.
 */
package gr.dorberen.ui.account.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import gr.dorberen.R;

public class ProfileSettingsAdapter$TextSettingsViewHolder_ViewBinding implements Unbinder {
  private ProfileSettingsAdapter.TextSettingsViewHolder target;

  public ProfileSettingsAdapter$TextSettingsViewHolder_ViewBinding(
      ProfileSettingsAdapter.TextSettingsViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.settings_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.settings_subtitle, "field 'mSubtitle'", TextView.class);
    // The field is named mLanguageText but binds the generic settings_text id. Every text row has
    // it, since the adapter sends all types except 2 and 3 to item_settings_text.
    target.mLanguageText = Utils.findRequiredViewAsType(source, R.id.settings_text, "field 'mLanguageText'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileSettingsAdapter.TextSettingsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSubtitle = null;
    target.mLanguageText = null;
  }
}
