/*
 * Wraps the fragment_redirect_to_opap_store layout, whose LinearLayout root holds an ImageView, a
 * TextView and two Buttons, and exposes them as typed final fields. The inflate overloads create
 * the views and pass the root to bind, the only place instances are built, so a binding always
 * carries every child. bind looks the children up in a fixed order and stops at the first one that
 * is absent, throwing a NullPointerException that names its id.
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
 * View binding of layout/fragment_redirect_to_opap_store.xml, in the shape the view-binding generator gives.
 */
public final class FragmentRedirectToOpapStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView storeImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button openStoreButton;

  @NonNull
  public final Button loyaltyButton;

  private FragmentRedirectToOpapStoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView storeImage, @NonNull TextView description, @NonNull Button openStoreButton, @NonNull Button loyaltyButton) {
    this.rootView = rootView;
    this.storeImage = storeImage;
    this.description = description;
    this.openStoreButton = openStoreButton;
    this.loyaltyButton = loyaltyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedirectToOpapStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedirectToOpapStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_redirect_to_opap_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedirectToOpapStoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that, after a break out of this block, it still holds the id
    // that failed and the code below can name it.
    missingId: {
      id = R.id.storeImage;
      ImageView storeImage = rootView.findViewById(id);
      if (storeImage == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // R.id.openStoreButton is also looked up by FragmentMigratedBinding; the search runs only
      // inside this rootView, so the shared id does not mix up the two layouts.
      id = R.id.openStoreButton;
      Button openStoreButton = rootView.findViewById(id);
      if (openStoreButton == null) {
        break missingId;
      }

      id = R.id.loyaltyButton;
      Button loyaltyButton = rootView.findViewById(id);
      if (loyaltyButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all four
      // children were found.
      return new FragmentRedirectToOpapStoreBinding((LinearLayout) rootView, storeImage, description, openStoreButton, loyaltyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
