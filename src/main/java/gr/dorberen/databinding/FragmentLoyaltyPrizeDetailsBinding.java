/*
 * Binds the prize-details layout, keeping the root and fifteen descendant views as public final
 * fields. inflate builds the hierarchy from the layout resource and hands it to bind. bind
 * resolves each ID in a set order and constructs the binding only if all fifteen are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing ID.
 * The divider fields and the nested terms container are found the same way as the content views,
 * so each one is required even if it is purely visual.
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
 * View binding of layout/fragment_loyalty_prize_details.xml, in the shape the view-binding generator gives.
 */
public final class FragmentLoyaltyPrizeDetailsBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the view it receives before calling the
   * constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView prizeImg;

  @NonNull
  public final TextView prizeLabelTxt;

  @NonNull
  public final TextView prizeStatusText;

  @NonNull
  public final TextView dateOfWinningTxt;

  /**
   * Plain View with no narrower type, so any element with this ID satisfies the lookup.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final TextView prizeExpirationDateTxt;

  @NonNull
  public final TextView redeemQrAndCodeTxt;

  /**
   * The field keeps the capitalized name QrImg, matching its ID, so callers write binding.QrImg.
   */
  @NonNull
  public final ImageView QrImg;

  @NonNull
  public final TextView codeTxt;

  @NonNull
  public final View divider3;

  /**
   * A container whose child image and title/subtitle texts are also fields. All four are found
   * from the root, not from this view.
   */
  @NonNull
  public final LinearLayout prizesTermsAndConditions;

  @NonNull
  public final ImageView prizesTermsAndConditionsImg;

  @NonNull
  public final TextView prizesTermsAndConditionsTitleTxt;

  @NonNull
  public final TextView prizesTermsAndConditionsSubtitleTxt;

  @NonNull
  public final View divider6;

  /**
   * Private; bind is the only caller, and it passes views already checked for null, in the
   * declared field order.
   */
  private FragmentLoyaltyPrizeDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView prizeImg, @NonNull TextView prizeLabelTxt, @NonNull TextView prizeStatusText, @NonNull TextView dateOfWinningTxt, @NonNull View divider1, @NonNull TextView prizeExpirationDateTxt, @NonNull TextView redeemQrAndCodeTxt, @NonNull ImageView QrImg, @NonNull TextView codeTxt, @NonNull View divider3, @NonNull LinearLayout prizesTermsAndConditions, @NonNull ImageView prizesTermsAndConditionsImg, @NonNull TextView prizesTermsAndConditionsTitleTxt, @NonNull TextView prizesTermsAndConditionsSubtitleTxt, @NonNull View divider6) {
    this.rootView = rootView;
    this.prizeImg = prizeImg;
    this.prizeLabelTxt = prizeLabelTxt;
    this.prizeStatusText = prizeStatusText;
    this.dateOfWinningTxt = dateOfWinningTxt;
    this.divider1 = divider1;
    this.prizeExpirationDateTxt = prizeExpirationDateTxt;
    this.redeemQrAndCodeTxt = redeemQrAndCodeTxt;
    this.QrImg = QrImg;
    this.codeTxt = codeTxt;
    this.divider3 = divider3;
    this.prizesTermsAndConditions = prizesTermsAndConditions;
    this.prizesTermsAndConditionsImg = prizesTermsAndConditionsImg;
    this.prizesTermsAndConditionsTitleTxt = prizesTermsAndConditionsTitleTxt;
    this.prizesTermsAndConditionsSubtitleTxt = prizesTermsAndConditionsSubtitleTxt;
    this.divider6 = divider6;
  }

  /**
   * Returns the LinearLayout type instead of View, the wider type ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyPrizeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyPrizeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but never lets the inflater attach, so
    // attaching happens in at most one place.
    View root = inflater.inflate(R.layout.fragment_loyalty_prize_details, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView dereferences
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyPrizeDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Fifteen lookups share one id variable. The break exits with id set to the failing ID, and
    // the code after the block relies on that.
    missingId: {
      id = R.id.prizeImg;
      ImageView prizeImg = rootView.findViewById(id);
      if (prizeImg == null) {
        break missingId;
      }

      id = R.id.prizeLabelTxt;
      TextView prizeLabelTxt = rootView.findViewById(id);
      if (prizeLabelTxt == null) {
        break missingId;
      }

      id = R.id.prizeStatusText;
      TextView prizeStatusText = rootView.findViewById(id);
      if (prizeStatusText == null) {
        break missingId;
      }

      id = R.id.dateOfWinningTxt;
      TextView dateOfWinningTxt = rootView.findViewById(id);
      if (dateOfWinningTxt == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.prizeExpirationDateTxt;
      TextView prizeExpirationDateTxt = rootView.findViewById(id);
      if (prizeExpirationDateTxt == null) {
        break missingId;
      }

      id = R.id.redeemQrAndCodeTxt;
      TextView redeemQrAndCodeTxt = rootView.findViewById(id);
      if (redeemQrAndCodeTxt == null) {
        break missingId;
      }

      // The ID constant is also capitalized; renaming it in the layout would change both the
      // constant and this field.
      id = R.id.QrImg;
      ImageView QrImg = rootView.findViewById(id);
      if (QrImg == null) {
        break missingId;
      }

      id = R.id.codeTxt;
      TextView codeTxt = rootView.findViewById(id);
      if (codeTxt == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      // Searched from rootView, so this nested container and its three children are found whatever
      // their depth in the tree.
      id = R.id.prizesTermsAndConditions;
      LinearLayout prizesTermsAndConditions = rootView.findViewById(id);
      if (prizesTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.prizesTermsAndConditionsImg;
      ImageView prizesTermsAndConditionsImg = rootView.findViewById(id);
      if (prizesTermsAndConditionsImg == null) {
        break missingId;
      }

      id = R.id.prizesTermsAndConditionsTitleTxt;
      TextView prizesTermsAndConditionsTitleTxt = rootView.findViewById(id);
      if (prizesTermsAndConditionsTitleTxt == null) {
        break missingId;
      }

      id = R.id.prizesTermsAndConditionsSubtitleTxt;
      TextView prizesTermsAndConditionsSubtitleTxt = rootView.findViewById(id);
      if (prizesTermsAndConditionsSubtitleTxt == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, control falls through to the constructor call below rather
      // than reaching the throw.
      id = R.id.divider6;
      View divider6 = rootView.findViewById(id);
      if (divider6 == null) {
        break missingId;
      }

      // A ClassCastException arises here if the root is not a LinearLayout, after all child
      // lookups have passed.
      return new FragmentLoyaltyPrizeDetailsBinding((LinearLayout) rootView, prizeImg, prizeLabelTxt, prizeStatusText, dateOfWinningTxt, divider1, prizeExpirationDateTxt, redeemQrAndCodeTxt, QrImg, codeTxt, divider3, prizesTermsAndConditions, prizesTermsAndConditionsImg, prizesTermsAndConditionsTitleTxt, prizesTermsAndConditionsSubtitleTxt, divider6);
    }
    // Reached only through a break. The resource name is built from the last ID tried, which is
    // the first one that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
