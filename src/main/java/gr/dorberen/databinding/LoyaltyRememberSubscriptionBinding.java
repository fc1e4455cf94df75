/*
 * Binds the loyalty_remember_subscription layout, whose only required child is a check box. bind
 * finds that check box under the given root and wraps both, so callers reach it through
 * subscriptionCheckBox. inflate creates the root first and then delegates to bind.
 */
package gr.dorberen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gr.dorberen.R;

/**
 * View binding of layout/loyalty_remember_subscription.xml, in the shape the view-binding generator gives.
 */
public final class LoyaltyRememberSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once constructed, because bind throws before construction when the id is absent.
   */
  @NonNull
  public final CheckBox subscriptionCheckBox;

  private LoyaltyRememberSubscriptionBinding(@NonNull LinearLayout rootView, @NonNull CheckBox subscriptionCheckBox) {
    this.rootView = rootView;
    this.subscriptionCheckBox = subscriptionCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyRememberSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyRememberSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets its layout params apply without attaching the view. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.loyalty_remember_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyRememberSubscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup the labelled block has one exit, and id always equals
    // R.id.subscriptionCheckBox when the throw below is reached.
    missingId: {
      id = R.id.subscriptionCheckBox;
      CheckBox subscriptionCheckBox = rootView.findViewById(id);
      if (subscriptionCheckBox == null) {
        break missingId;
      }

      return new LoyaltyRememberSubscriptionBinding((LinearLayout) rootView, subscriptionCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
