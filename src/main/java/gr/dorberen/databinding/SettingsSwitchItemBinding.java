/*
 * Binds the settings switch row: a LinearLayout root holding the subscriptionToggleView container,
 * a text view and a SwitchCompat. Views come either from inflate, which always hands its result to
 * bind, or from a view passed straight to bind. A binding is created only once all three ids
 * resolve.
 */
package gr.dorberen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import gr.dorberen.R;

/**
 * View binding of layout/settings_switch_item.xml, in the shape the view-binding generator gives.
 */
public final class SettingsSwitchItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout subscriptionToggleView;

  @NonNull
  public final TextView subscriptionTextView;

  @NonNull
  public final SwitchCompat settingsSwitch;

  private SettingsSwitchItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout subscriptionToggleView, @NonNull TextView subscriptionTextView, @NonNull SwitchCompat settingsSwitch) {
    this.rootView = rootView;
    this.subscriptionToggleView = subscriptionToggleView;
    this.subscriptionTextView = subscriptionTextView;
    this.settingsSwitch = settingsSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSwitchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_switch_item, parent, false);
    // Adding happens only here, because the inflate call above never attaches. A true flag with a
    // parent therefore adds the root exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSwitchItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The three lookups share id so that the single failure path can report whichever lookup came
    // back null. The first null ends the block, and the later ids are never searched.
    missingId: {
      id = R.id.subscriptionToggleView;
      LinearLayout subscriptionToggleView = rootView.findViewById(id);
      if (subscriptionToggleView == null) {
        break missingId;
      }

      id = R.id.subscriptionTextView;
      TextView subscriptionTextView = rootView.findViewById(id);
      if (subscriptionTextView == null) {
        break missingId;
      }

      id = R.id.settingsSwitch;
      SwitchCompat settingsSwitch = rootView.findViewById(id);
      if (settingsSwitch == null) {
        break missingId;
      }

      return new SettingsSwitchItemBinding((LinearLayout) rootView, subscriptionToggleView, subscriptionTextView, settingsSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view by its resource name, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
