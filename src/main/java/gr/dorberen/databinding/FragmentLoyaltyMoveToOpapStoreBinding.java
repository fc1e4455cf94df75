/*
 * Binds a five-view layout under a LinearLayout root: two ImageViews, two TextViews and a Button.
 * inflate builds the tree, adds it to the parent only on request, and returns bind's result. bind
 * finds backButton, bannerImage, the two texts and openStoreButton in that order, and throws
 * NullPointerException with the first missing id's resource name. The code holding the binding
 * wires clicks and texts through its public final fields.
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
 * View binding of layout/fragment_loyalty_move_to_opap_store.xml, in the shape the view-binding generator gives.
 */
public final class FragmentLoyaltyMoveToOpapStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView, not a Button; the lookup below fails with ClassCastException if the layout puts
   * a widget that is not an ImageView under this id.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView descriptionTitleText;

  @NonNull
  public final TextView descriptionSubtitleText;

  @NonNull
  public final Button openStoreButton;

  private FragmentLoyaltyMoveToOpapStoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull ImageView bannerImage, @NonNull TextView descriptionTitleText, @NonNull TextView descriptionSubtitleText, @NonNull Button openStoreButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bannerImage = bannerImage;
    this.descriptionTitleText = descriptionTitleText;
    this.descriptionSubtitleText = descriptionSubtitleText;
    this.openStoreButton = openStoreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyMoveToOpapStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyMoveToOpapStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; the parent, if any, lends layout params, and addView below needs
    // it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_loyalty_move_to_opap_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyMoveToOpapStoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so the throw after this block can name whichever lookup
    // broke out.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bannerImage;
      ImageView bannerImage = rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.descriptionTitleText;
      TextView descriptionTitleText = rootView.findViewById(id);
      if (descriptionTitleText == null) {
        break missingId;
      }

      id = R.id.descriptionSubtitleText;
      TextView descriptionSubtitleText = rootView.findViewById(id);
      if (descriptionSubtitleText == null) {
        break missingId;
      }

      // Last lookup: if this is the only missing view, the message names openStoreButton after the
      // other four have succeeded.
      id = R.id.openStoreButton;
      Button openStoreButton = rootView.findViewById(id);
      if (openStoreButton == null) {
        break missingId;
      }

      // All five views are non-null here, so the public fields never hold null.
      return new FragmentLoyaltyMoveToOpapStoreBinding((LinearLayout) rootView, backButton, bannerImage, descriptionTitleText, descriptionSubtitleText, openStoreButton);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
