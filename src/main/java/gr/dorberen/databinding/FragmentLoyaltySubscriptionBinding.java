/*
 * Binds a layout that has no ID-bearing children, so the binding holds only its LinearLayout root.
 * inflate builds the hierarchy and passes it to bind, which checks the root for null and casts it.
 */
package gr.dorberen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gr.dorberen.R;

/**
 * View binding of layout/fragment_loyalty_subscription.xml, in the shape the view-binding generator gives.
 */
public final class FragmentLoyaltySubscriptionBinding implements ViewBinding {
  /**
   * The only field, because bind has no child IDs to look up.
   */
  @NonNull
  private final LinearLayout rootView;

  private FragmentLoyaltySubscriptionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The explicit addView below attaches when asked, and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_loyalty_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltySubscriptionBinding bind(@NonNull View rootView) {
    // With no findViewById call to dereference rootView, this check makes a null argument fail
    // with a NullPointerException instead of producing a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the given root is not a LinearLayout.
    return new FragmentLoyaltySubscriptionBinding((LinearLayout) rootView);
  }
}
