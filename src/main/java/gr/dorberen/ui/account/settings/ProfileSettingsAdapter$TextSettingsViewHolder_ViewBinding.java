package gr.dorberen.ui.account.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * Binds title, subtitle and language text of a text settings row. unbind may run only once; a
 * second call throws.
 */
public class ProfileSettingsAdapter$TextSettingsViewHolder_ViewBinding implements Unbinder {
  private ProfileSettingsAdapter.TextSettingsViewHolder target;

  public ProfileSettingsAdapter$TextSettingsViewHolder_ViewBinding(
      ProfileSettingsAdapter.TextSettingsViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, 2131362452, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, 2131362449, "field 'mSubtitle'", TextView.class);
    target.mLanguageText = Utils.findRequiredViewAsType(source, 2131362451, "field 'mLanguageText'", TextView.class);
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
