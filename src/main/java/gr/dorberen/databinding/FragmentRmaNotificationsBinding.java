/*
 * Wraps the fragment_rma_notifications layout, a LinearLayout root with a TextView and an embedded
 * settings switch item. inflate creates the views and passes the root to bind. bind finds the
 * TextView directly, finds the embedded item's root view, and hands that view to
 * SettingsSwitchItemBinding.bind, so the field exposes a nested binding instead of a raw view. If
 * either id is absent, bind throws a NullPointerException that names it.
 */
package gr.dorberen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gr.dorberen.R;

/**
 * View binding of layout/fragment_rma_notifications.xml, in the shape the view-binding generator gives.
 */
public final class FragmentRmaNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView termsOfUseTitle;

  /**
   * Nested binding built from the view with id pushNotificationsView; the switch item's own
   * children are reached through this object.
   */
  @NonNull
  public final SettingsSwitchItemBinding pushNotificationsView;

  private FragmentRmaNotificationsBinding(@NonNull LinearLayout rootView, @NonNull TextView termsOfUseTitle, @NonNull SettingsSwitchItemBinding pushNotificationsView) {
    this.rootView = rootView;
    this.termsOfUseTitle = termsOfUseTitle;
    this.pushNotificationsView = pushNotificationsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRmaNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRmaNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rma_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRmaNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.termsOfUseTitle;
      TextView termsOfUseTitle = rootView.findViewById(id);
      if (termsOfUseTitle == null) {
        break missingId;
      }

      id = R.id.pushNotificationsView;
      // Looked up as a plain View because only its presence is checked here; its type and contents
      // are left to SettingsSwitchItemBinding.bind.
      View pushNotificationsView = rootView.findViewById(id);
      if (pushNotificationsView == null) {
        break missingId;
      }
      SettingsSwitchItemBinding binding_pushNotificationsView = SettingsSwitchItemBinding.bind(pushNotificationsView);

      return new FragmentRmaNotificationsBinding((LinearLayout) rootView, termsOfUseTitle, binding_pushNotificationsView);
    }
    // Reached only by a break, with id still set to the lookup that returned null; getResourceName
    // turns it into the readable package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
