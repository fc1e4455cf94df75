/*
 * Binds the loyalty_menu_item layout, giving typed access to an inner layout, an icon and a title.
 * inflate hands the new root to bind. bind resolves the three ids in order and either returns an
 * instance holding them or throws, naming the first id it did not find.
 */
package gr.dorberen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gr.dorberen.R;

/**
 * View binding of layout/loyalty_menu_item.xml, in the shape the view-binding generator gives.
 */
public final class LoyaltyMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id from rootView, and findViewById also checks the view it is called on. So this is a
   * descendant distinct from rootView unless the root itself carries this id.
   */
  @NonNull
  public final LinearLayout menuItemLayout;

  @NonNull
  public final ImageView menuIconImg;

  @NonNull
  public final TextView menuTitleTxt;

  private LoyaltyMenuItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout menuItemLayout, @NonNull ImageView menuIconImg, @NonNull TextView menuTitleTxt) {
    this.rootView = rootView;
    this.menuItemLayout = menuItemLayout;
    this.menuIconImg = menuIconImg;
    this.menuTitleTxt = menuTitleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. Attaching is done by addView below, and
    // only that path needs a non-null parent.
    View root = inflater.inflate(R.layout.loyalty_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyMenuItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order of the three lookups decides which id the exception reports when more than one is
    // missing. With both menuIconImg and menuTitleTxt absent, the message names menuIconImg and
    // menuTitleTxt is never searched.
    missingId: {
      id = R.id.menuItemLayout;
      LinearLayout menuItemLayout = rootView.findViewById(id);
      if (menuItemLayout == null) {
        break missingId;
      }

      id = R.id.menuIconImg;
      ImageView menuIconImg = rootView.findViewById(id);
      if (menuIconImg == null) {
        break missingId;
      }

      id = R.id.menuTitleTxt;
      TextView menuTitleTxt = rootView.findViewById(id);
      if (menuTitleTxt == null) {
        break missingId;
      }

      return new LoyaltyMenuItemBinding((LinearLayout) rootView, menuItemLayout, menuIconImg, menuTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
