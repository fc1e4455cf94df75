/*
 * Binds the post-registration layout: an image, a title, a button, and an included sub-layout
 * wrapped in its own LoyaltyRememberSubscriptionBinding. inflate builds the hierarchy and calls
 * bind. bind finds the three plain views and the included root by ID, then creates the nested
 * binding from that root. If any of the four IDs is absent, it throws a NullPointerException
 * naming the first one missing.
 */
package gr.dorberen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gr.dorberen.R;

/**
 * View binding of layout/fragment_loyalty_registration_thank_you.xml, in the shape the view-binding generator gives.
 */
public final class FragmentLoyaltyRegistrationThankYouBinding implements ViewBinding {
  /**
   * Taken from the view passed to bind and cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button scanButton;

  /**
   * A nested binding rather than a View. The included layout's own children are reached through
   * this field's fields.
   */
  @NonNull
  public final LoyaltyRememberSubscriptionBinding loyaltyRememberSubscription;

  private FragmentLoyaltyRegistrationThankYouBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuImageView, @NonNull TextView titleTextView, @NonNull Button scanButton, @NonNull LoyaltyRememberSubscriptionBinding loyaltyRememberSubscription) {
    this.rootView = rootView;
    this.menuImageView = menuImageView;
    this.titleTextView = titleTextView;
    this.scanButton = scanButton;
    this.loyaltyRememberSubscription = loyaltyRememberSubscription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyRegistrationThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyRegistrationThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loyalty_registration_thank_you, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyRegistrationThankYouBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable keeps the ID being sought, so a break reports exactly the first view that
    // was not found.
    missingId: {
      id = R.id.menuImageView;
      ImageView menuImageView = rootView.findViewById(id);
      if (menuImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.scanButton;
      Button scanButton = rootView.findViewById(id);
      if (scanButton == null) {
        break missingId;
      }

      // The ID constant uses the underscored name while the field is camel-cased. Both refer to
      // the included layout's root.
      id = R.id.loyalty_remember_subscription;
      View loyaltyRememberSubscription = rootView.findViewById(id);
      if (loyaltyRememberSubscription == null) {
        break missingId;
      }
      // The nested binding is built from the included root, not from rootView, so its lookups
      // search only that subtree. It is created only after the null check above.
      LoyaltyRememberSubscriptionBinding binding_loyaltyRememberSubscription = LoyaltyRememberSubscriptionBinding.bind(loyaltyRememberSubscription);

      // Receives the nested binding object in place of the raw included view.
      return new FragmentLoyaltyRegistrationThankYouBinding((LinearLayout) rootView, menuImageView, titleTextView, scanButton, binding_loyaltyRememberSubscription);
    }
    // Reached only through a break. It names the missing ID among the four looked up directly
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
