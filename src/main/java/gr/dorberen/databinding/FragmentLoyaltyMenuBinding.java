/*
 * Binds a layout with a banner image, a RecyclerView and an included item; the included item is
 * exposed as its own LoyaltyMenuItemBinding rather than as a View. inflate produces a detached
 * tree, optionally added to a parent. bind then resolves the three ids in order, binds the
 * included view through LoyaltyMenuItemBinding.bind, and throws naming the first missing id.
 * Callers reach the included views through loyaltyLearnMore's fields.
 */
package gr.dorberen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import gr.dorberen.R;

/**
 * View binding of layout/fragment_loyalty_menu.xml, in the shape the view-binding generator gives.
 */
public final class FragmentLoyaltyMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loyaltyBannerImg;

  @NonNull
  public final RecyclerView menuItemRecycler;

  /**
   * Nested binding for the view with id loyaltyLearnMore; that view's children are reached through
   * this field's own fields.
   */
  @NonNull
  public final LoyaltyMenuItemBinding loyaltyLearnMore;

  private FragmentLoyaltyMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView loyaltyBannerImg, @NonNull RecyclerView menuItemRecycler, @NonNull LoyaltyMenuItemBinding loyaltyLearnMore) {
    this.rootView = rootView;
    this.loyaltyBannerImg = loyaltyBannerImg;
    this.menuItemRecycler = menuItemRecycler;
    this.loyaltyLearnMore = loyaltyLearnMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loyalty_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.loyaltyBannerImg;
      ImageView loyaltyBannerImg = rootView.findViewById(id);
      if (loyaltyBannerImg == null) {
        break missingId;
      }

      id = R.id.menuItemRecycler;
      RecyclerView menuItemRecycler = rootView.findViewById(id);
      if (menuItemRecycler == null) {
        break missingId;
      }

      // Found as a plain View first, so this null check covers only the include's own id; lookups
      // of views inside it happen in the nested bind call below.
      id = R.id.loyaltyLearnMore;
      View loyaltyLearnMore = rootView.findViewById(id);
      if (loyaltyLearnMore == null) {
        break missingId;
      }
      // A failure inside the nested bind is not routed through the break path here; it propagates
      // to the caller unchanged.
      LoyaltyMenuItemBinding binding_loyaltyLearnMore = LoyaltyMenuItemBinding.bind(loyaltyLearnMore);

      // The nested binding is passed in, so the public field gives typed access rather than the
      // raw View found above.
      return new FragmentLoyaltyMenuBinding((LinearLayout) rootView, loyaltyBannerImg, menuItemRecycler, binding_loyaltyLearnMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
