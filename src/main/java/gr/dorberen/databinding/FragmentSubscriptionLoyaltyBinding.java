/*
 * Wraps the fragment_subscription_loyalty layout, a LinearLayout root holding eight option rows
 * and a save Button. Each row is a LinearLayout container, a CheckBox and a description TextView,
 * for subscriptions, notification, email, sms, viber, phone, communications and offers, and all 25
 * views are exposed as typed final fields. inflate creates the views and passes the root to bind,
 * which looks each child up in a fixed order and builds the binding through the private
 * constructor. The first absent id ends bind with a NullPointerException that names it, so a
 * binding never has a null field.
 */
package gr.dorberen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gr.dorberen.R;

/**
 * View binding of layout/fragment_subscription_loyalty.xml, in the shape the view-binding generator gives.
 */
public final class FragmentSubscriptionLoyaltyBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container of the subscriptions row. The check box and description below are looked up from
   * rootView, not from this container, so they only need to sit somewhere in the root's subtree.
   */
  @NonNull
  public final LinearLayout subscriptionsView;

  @NonNull
  public final CheckBox subscriptionsCheckBox;

  /**
   * Note the singular subscription in this name and in its R.id, unlike subscriptionsView and
   * subscriptionsCheckBox.
   */
  @NonNull
  public final TextView subscriptionDescriptionTxt;

  @NonNull
  public final LinearLayout notificationView;

  @NonNull
  public final CheckBox notificationCheckBox;

  @NonNull
  public final TextView notificationDescriptionTxt;

  @NonNull
  public final LinearLayout emailView;

  @NonNull
  public final CheckBox emailCheckBox;

  @NonNull
  public final TextView emailDescriptionTxt;

  @NonNull
  public final LinearLayout smsView;

  @NonNull
  public final CheckBox smsCheckBox;

  @NonNull
  public final TextView smsDescriptionTxt;

  @NonNull
  public final LinearLayout viberView;

  @NonNull
  public final CheckBox viberCheckBox;

  @NonNull
  public final TextView viberDescriptionTxt;

  @NonNull
  public final LinearLayout phoneView;

  @NonNull
  public final CheckBox phoneCheckBox;

  @NonNull
  public final TextView phoneDescriptionTxt;

  @NonNull
  public final LinearLayout communicationsView;

  @NonNull
  public final CheckBox communicationsCheckBox;

  @NonNull
  public final TextView communicationsDescriptionTxt;

  @NonNull
  public final LinearLayout offersView;

  @NonNull
  public final CheckBox offersCheckBox;

  @NonNull
  public final TextView offersDescriptionTxt;

  /**
   * The only Button here; every row above comes in the same container, check box, description
   * order.
   */
  @NonNull
  public final Button saveAdjustmentBtn;

  /**
   * The parameter order matches the lookup order in bind and the field order above. Keep all three
   * in step when adding a row: the arguments share types, so a swap still compiles.
   */
  private FragmentSubscriptionLoyaltyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout subscriptionsView, @NonNull CheckBox subscriptionsCheckBox, @NonNull TextView subscriptionDescriptionTxt, @NonNull LinearLayout notificationView, @NonNull CheckBox notificationCheckBox, @NonNull TextView notificationDescriptionTxt, @NonNull LinearLayout emailView, @NonNull CheckBox emailCheckBox, @NonNull TextView emailDescriptionTxt, @NonNull LinearLayout smsView, @NonNull CheckBox smsCheckBox, @NonNull TextView smsDescriptionTxt, @NonNull LinearLayout viberView, @NonNull CheckBox viberCheckBox, @NonNull TextView viberDescriptionTxt, @NonNull LinearLayout phoneView, @NonNull CheckBox phoneCheckBox, @NonNull TextView phoneDescriptionTxt, @NonNull LinearLayout communicationsView, @NonNull CheckBox communicationsCheckBox, @NonNull TextView communicationsDescriptionTxt, @NonNull LinearLayout offersView, @NonNull CheckBox offersCheckBox, @NonNull TextView offersDescriptionTxt, @NonNull Button saveAdjustmentBtn) {
    this.rootView = rootView;
    this.subscriptionsView = subscriptionsView;
    this.subscriptionsCheckBox = subscriptionsCheckBox;
    this.subscriptionDescriptionTxt = subscriptionDescriptionTxt;
    this.notificationView = notificationView;
    this.notificationCheckBox = notificationCheckBox;
    this.notificationDescriptionTxt = notificationDescriptionTxt;
    this.emailView = emailView;
    this.emailCheckBox = emailCheckBox;
    this.emailDescriptionTxt = emailDescriptionTxt;
    this.smsView = smsView;
    this.smsCheckBox = smsCheckBox;
    this.smsDescriptionTxt = smsDescriptionTxt;
    this.viberView = viberView;
    this.viberCheckBox = viberCheckBox;
    this.viberDescriptionTxt = viberDescriptionTxt;
    this.phoneView = phoneView;
    this.phoneCheckBox = phoneCheckBox;
    this.phoneDescriptionTxt = phoneDescriptionTxt;
    this.communicationsView = communicationsView;
    this.communicationsCheckBox = communicationsCheckBox;
    this.communicationsDescriptionTxt = communicationsDescriptionTxt;
    this.offersView = offersView;
    this.offersCheckBox = offersCheckBox;
    this.offersDescriptionTxt = offersDescriptionTxt;
    this.saveAdjustmentBtn = saveAdjustmentBtn;
  }

  /**
   * Returns the outermost view the binding was built from, which is the view inflate attaches to
   * the parent when asked.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached; addView below attaches it on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subscription_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionLoyaltyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in row order: container first, then check box, then description, with the save
    // button last. Each one sets id before searching, so a break leaves the failing id in place.
    // For example, if only emailCheckBox is missing, subscriptionsView through emailView are
    // found, the break occurs with id equal to R.id.emailCheckBox, and the message names
    // emailCheckBox.
    missingId: {
      id = R.id.subscriptionsView;
      // Assigning to LinearLayout casts the found view; a view of another type with this id raises
      // ClassCastException instead of the missing-id error.
      LinearLayout subscriptionsView = rootView.findViewById(id);
      if (subscriptionsView == null) {
        break missingId;
      }

      id = R.id.subscriptionsCheckBox;
      CheckBox subscriptionsCheckBox = rootView.findViewById(id);
      if (subscriptionsCheckBox == null) {
        break missingId;
      }

      id = R.id.subscriptionDescriptionTxt;
      TextView subscriptionDescriptionTxt = rootView.findViewById(id);
      if (subscriptionDescriptionTxt == null) {
        break missingId;
      }

      // A break reports only the first missing view. Later rows are never searched, so a layout
      // missing views in several rows shows one error at a time.
      id = R.id.notificationView;
      LinearLayout notificationView = rootView.findViewById(id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.notificationCheckBox;
      CheckBox notificationCheckBox = rootView.findViewById(id);
      if (notificationCheckBox == null) {
        break missingId;
      }

      id = R.id.notificationDescriptionTxt;
      TextView notificationDescriptionTxt = rootView.findViewById(id);
      if (notificationDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.emailView;
      LinearLayout emailView = rootView.findViewById(id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.emailCheckBox;
      CheckBox emailCheckBox = rootView.findViewById(id);
      if (emailCheckBox == null) {
        break missingId;
      }

      id = R.id.emailDescriptionTxt;
      TextView emailDescriptionTxt = rootView.findViewById(id);
      if (emailDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.smsView;
      LinearLayout smsView = rootView.findViewById(id);
      if (smsView == null) {
        break missingId;
      }

      id = R.id.smsCheckBox;
      CheckBox smsCheckBox = rootView.findViewById(id);
      if (smsCheckBox == null) {
        break missingId;
      }

      id = R.id.smsDescriptionTxt;
      TextView smsDescriptionTxt = rootView.findViewById(id);
      if (smsDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.viberView;
      LinearLayout viberView = rootView.findViewById(id);
      if (viberView == null) {
        break missingId;
      }

      id = R.id.viberCheckBox;
      CheckBox viberCheckBox = rootView.findViewById(id);
      if (viberCheckBox == null) {
        break missingId;
      }

      id = R.id.viberDescriptionTxt;
      TextView viberDescriptionTxt = rootView.findViewById(id);
      if (viberDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.phoneView;
      LinearLayout phoneView = rootView.findViewById(id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.phoneCheckBox;
      CheckBox phoneCheckBox = rootView.findViewById(id);
      if (phoneCheckBox == null) {
        break missingId;
      }

      id = R.id.phoneDescriptionTxt;
      TextView phoneDescriptionTxt = rootView.findViewById(id);
      if (phoneDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.communicationsView;
      LinearLayout communicationsView = rootView.findViewById(id);
      if (communicationsView == null) {
        break missingId;
      }

      id = R.id.communicationsCheckBox;
      CheckBox communicationsCheckBox = rootView.findViewById(id);
      if (communicationsCheckBox == null) {
        break missingId;
      }

      id = R.id.communicationsDescriptionTxt;
      TextView communicationsDescriptionTxt = rootView.findViewById(id);
      if (communicationsDescriptionTxt == null) {
        break missingId;
      }

      // The offers views form the last row; a missing offers view is reported only after all seven
      // earlier rows were found.
      id = R.id.offersView;
      LinearLayout offersView = rootView.findViewById(id);
      if (offersView == null) {
        break missingId;
      }

      id = R.id.offersCheckBox;
      CheckBox offersCheckBox = rootView.findViewById(id);
      if (offersCheckBox == null) {
        break missingId;
      }

      id = R.id.offersDescriptionTxt;
      TextView offersDescriptionTxt = rootView.findViewById(id);
      if (offersDescriptionTxt == null) {
        break missingId;
      }

      // Checked last, so it is reported only when all 24 row views are present.
      id = R.id.saveAdjustmentBtn;
      Button saveAdjustmentBtn = rootView.findViewById(id);
      if (saveAdjustmentBtn == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the root is not a LinearLayout, even
      // after all 25 lookups have succeeded.
      return new FragmentSubscriptionLoyaltyBinding((LinearLayout) rootView, subscriptionsView, subscriptionsCheckBox, subscriptionDescriptionTxt, notificationView, notificationCheckBox, notificationDescriptionTxt, emailView, emailCheckBox, emailDescriptionTxt, smsView, smsCheckBox, smsDescriptionTxt, viberView, viberCheckBox, viberDescriptionTxt, phoneView, phoneCheckBox, phoneDescriptionTxt, communicationsView, communicationsCheckBox, communicationsDescriptionTxt, offersView, offersCheckBox, offersDescriptionTxt, saveAdjustmentBtn);
    }
    // Reached only through a break; getResourceName turns the failing id into its
    // package:type/entry name, as in the emailCheckBox example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
