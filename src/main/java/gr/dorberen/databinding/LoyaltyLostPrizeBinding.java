/*
 * Wraps the inflated loyalty_lost_prize layout so that callers reach its title, image, promo texts
 * and action button through typed fields instead of repeated lookups. Both inflate overloads end
 * in bind. bind looks up each view once, stops at the first one that is absent, and builds the
 * instance through the private constructor. A missing view is reported by its resource name in a
 * NullPointerException.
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
 * View binding of layout/loyalty_lost_prize.xml, in the shape the view-binding generator gives.
 */
public final class LoyaltyLostPrizeBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lostPriceTitle;

  @NonNull
  public final ImageView promoImage;

  @NonNull
  public final TextView promoTitleTxt;

  @NonNull
  public final TextView promoDescriptionTxt;

  @NonNull
  public final Button promoActionBtn;

  /**
   * The constructor is private, so every instance comes from bind, and each NonNull field has
   * already been checked there.
   */
  private LoyaltyLostPrizeBinding(@NonNull LinearLayout rootView, @NonNull TextView lostPriceTitle, @NonNull ImageView promoImage, @NonNull TextView promoTitleTxt, @NonNull TextView promoDescriptionTxt, @NonNull Button promoActionBtn) {
    this.rootView = rootView;
    this.lostPriceTitle = lostPriceTitle;
    this.promoImage = promoImage;
    this.promoTitleTxt = promoTitleTxt;
    this.promoDescriptionTxt = promoDescriptionTxt;
    this.promoActionBtn = promoActionBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyLostPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only so its layout params apply, and false stops the inflater from
   * attaching the view. When attachToParent is true the view is added by hand, which then needs a
   * non-null parent.
   */
  @NonNull
  public static LoyaltyLostPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loyalty_lost_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyLostPrizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any null lookup jump past the constructor. id still holds the last
    // id tried, so the message names the first missing view. For example, a layout lacking
    // promoImage fails right after lostPriceTitle is found, with a name ending in id/promoImage.
    missingId: {
      id = R.id.lostPriceTitle;
      TextView lostPriceTitle = rootView.findViewById(id);
      if (lostPriceTitle == null) {
        break missingId;
      }

      id = R.id.promoImage;
      ImageView promoImage = rootView.findViewById(id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.promoTitleTxt;
      TextView promoTitleTxt = rootView.findViewById(id);
      if (promoTitleTxt == null) {
        break missingId;
      }

      id = R.id.promoDescriptionTxt;
      TextView promoDescriptionTxt = rootView.findViewById(id);
      if (promoDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.promoActionBtn;
      Button promoActionBtn = rootView.findViewById(id);
      if (promoActionBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new LoyaltyLostPrizeBinding((LinearLayout) rootView, lostPriceTitle, promoImage, promoTitleTxt, promoDescriptionTxt, promoActionBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
