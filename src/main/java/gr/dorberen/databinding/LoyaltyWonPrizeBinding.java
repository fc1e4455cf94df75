/*
 * Binds the loyalty_won_prize layout, exposing fourteen child views. These are the prize image and
 * label, an expiry text, the QR image and voucher code texts, a terms row with its own image and
 * texts, three dividers and a history button. inflate creates the LinearLayout root and passes it
 * to bind. bind resolves each id in a fixed order and constructs the binding only when all
 * fourteen exist. Any absent id ends the search and raises a NullPointerException naming it, so a
 * partial binding is never returned.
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
 * View binding of layout/loyalty_won_prize.xml, in the shape the view-binding generator gives.
 */
public final class LoyaltyWonPrizeBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept private, so callers use the typed getter rather than the field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView prizeImg;

  @NonNull
  public final TextView prizeLabelTxt;

  /**
   * Typed as plain View, so bind accepts any view class under this id. The typed fields differ:
   * assigning the generic findViewById result to them inserts a cast that throws
   * ClassCastException on a mismatch.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final TextView prizeExpirationDateTxt;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView redeemQrAndPrizeVoucherCodeTxt;

  @NonNull
  public final ImageView prizeQrImg;

  @NonNull
  public final TextView prizeVoucherCodeTxt;

  @NonNull
  public final View divider3;

  /**
   * Held as its own field beside its three children, so the whole terms row can be shown, hidden
   * or given a listener as one view.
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
  public final Button historyBtn;

  /**
   * The parameter order matches the constructor call at the end of bind. The two must change
   * together whenever a view is added or removed.
   */
  private LoyaltyWonPrizeBinding(@NonNull LinearLayout rootView, @NonNull ImageView prizeImg, @NonNull TextView prizeLabelTxt, @NonNull View divider1, @NonNull TextView prizeExpirationDateTxt, @NonNull View divider2, @NonNull TextView redeemQrAndPrizeVoucherCodeTxt, @NonNull ImageView prizeQrImg, @NonNull TextView prizeVoucherCodeTxt, @NonNull View divider3, @NonNull LinearLayout prizesTermsAndConditions, @NonNull ImageView prizesTermsAndConditionsImg, @NonNull TextView prizesTermsAndConditionsTitleTxt, @NonNull TextView prizesTermsAndConditionsSubtitleTxt, @NonNull Button historyBtn) {
    this.rootView = rootView;
    this.prizeImg = prizeImg;
    this.prizeLabelTxt = prizeLabelTxt;
    this.divider1 = divider1;
    this.prizeExpirationDateTxt = prizeExpirationDateTxt;
    this.divider2 = divider2;
    this.redeemQrAndPrizeVoucherCodeTxt = redeemQrAndPrizeVoucherCodeTxt;
    this.prizeQrImg = prizeQrImg;
    this.prizeVoucherCodeTxt = prizeVoucherCodeTxt;
    this.divider3 = divider3;
    this.prizesTermsAndConditions = prizesTermsAndConditions;
    this.prizesTermsAndConditionsImg = prizesTermsAndConditionsImg;
    this.prizesTermsAndConditionsTitleTxt = prizesTermsAndConditionsTitleTxt;
    this.prizesTermsAndConditionsSubtitleTxt = prizesTermsAndConditionsSubtitleTxt;
    this.historyBtn = historyBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyWonPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyWonPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.loyalty_won_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyWonPrizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run top to bottom and stop at the first null. Take a layout missing both divider2 and
    // historyBtn: the break happens at divider2, the message names it, and historyBtn is never
    // looked up.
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

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.redeemQrAndPrizeVoucherCodeTxt;
      TextView redeemQrAndPrizeVoucherCodeTxt = rootView.findViewById(id);
      if (redeemQrAndPrizeVoucherCodeTxt == null) {
        break missingId;
      }

      id = R.id.prizeQrImg;
      ImageView prizeQrImg = rootView.findViewById(id);
      if (prizeQrImg == null) {
        break missingId;
      }

      id = R.id.prizeVoucherCodeTxt;
      TextView prizeVoucherCodeTxt = rootView.findViewById(id);
      if (prizeVoucherCodeTxt == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      // Found from rootView like its children. findViewById walks the whole tree, so the children
      // below do not need to be queried through this layout.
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

      id = R.id.historyBtn;
      Button historyBtn = rootView.findViewById(id);
      if (historyBtn == null) {
        break missingId;
      }

      // Reached only if all fourteen lookups succeeded. The cast throws ClassCastException when
      // the root given to bind is not a LinearLayout.
      return new LoyaltyWonPrizeBinding((LinearLayout) rootView, prizeImg, prizeLabelTxt, divider1, prizeExpirationDateTxt, divider2, redeemQrAndPrizeVoucherCodeTxt, prizeQrImg, prizeVoucherCodeTxt, divider3, prizesTermsAndConditions, prizesTermsAndConditionsImg, prizesTermsAndConditionsTitleTxt, prizesTermsAndConditionsSubtitleTxt, historyBtn);
    }
    // getResourceName turns the id into a package:type/entry string, so the message ends in id/
    // followed by the missing view's name. An id with no resource entry would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
