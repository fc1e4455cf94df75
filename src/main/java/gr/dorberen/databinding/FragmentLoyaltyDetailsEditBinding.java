/*
 * Holds the 24 child views of a mobile-and-email form plus its root, so callers reach them through
 * typed fields. inflate creates the tree and always ends in bind, which resolves every id in a
 * fixed order. bind either builds the binding in one constructor call or stops at the first id
 * with no view and throws with that id's resource name. The mobile and email sections use separate
 * ids, so a layout change to one never affects lookup of the other. Every field is final and set
 * once, so a binding always reflects the tree it was bound to.
 */
package gr.dorberen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import gr.dorberen.R;

/**
 * View binding of layout/fragment_loyalty_details_edit.xml, in the shape the view-binding generator gives.
 */
public final class FragmentLoyaltyDetailsEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView wheelLogo;

  @NonNull
  public final TextInputLayout mobileTextField;

  @NonNull
  public final TextInputEditText mobileEditText;

  @NonNull
  public final View mobileUnderline;

  @NonNull
  public final ImageView mobileStatusIcon;

  @NonNull
  public final TextView validationMobileTextView;

  @NonNull
  public final ImageView editMobileBtn;

  @NonNull
  public final LinearLayout changeMobileViewGroup;

  @NonNull
  public final Button mobileResetBtn;

  @NonNull
  public final Button changeMobileBtn;

  @NonNull
  public final TextInputLayout emailTextField;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final View emailUnderline;

  @NonNull
  public final ImageView emailStatusIcon;

  @NonNull
  public final TextView validationEmailTextView;

  @NonNull
  public final ImageView editEmailBtn;

  @NonNull
  public final LinearLayout changeEmailViewGroup;

  @NonNull
  public final Button emailResetBtn;

  @NonNull
  public final Button changeEmailBtn;

  @NonNull
  public final LinearLayout informationView;

  @NonNull
  public final CheckBox informationCheckBox;

  @NonNull
  public final TextView informationDescriptionTxt;

  @NonNull
  public final Button adjustSubscriptionBtn;

  @NonNull
  public final Button continueBtn;

  /**
   * Private, so bind is the only way in and every argument has already passed a null check. The
   * argument order must match the call in bind exactly: several neighbours share a type, so a swap
   * would still compile.
   */
  private FragmentLoyaltyDetailsEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView wheelLogo, @NonNull TextInputLayout mobileTextField, @NonNull TextInputEditText mobileEditText, @NonNull View mobileUnderline, @NonNull ImageView mobileStatusIcon, @NonNull TextView validationMobileTextView, @NonNull ImageView editMobileBtn, @NonNull LinearLayout changeMobileViewGroup, @NonNull Button mobileResetBtn, @NonNull Button changeMobileBtn, @NonNull TextInputLayout emailTextField, @NonNull TextInputEditText emailEditText, @NonNull View emailUnderline, @NonNull ImageView emailStatusIcon, @NonNull TextView validationEmailTextView, @NonNull ImageView editEmailBtn, @NonNull LinearLayout changeEmailViewGroup, @NonNull Button emailResetBtn, @NonNull Button changeEmailBtn, @NonNull LinearLayout informationView, @NonNull CheckBox informationCheckBox, @NonNull TextView informationDescriptionTxt, @NonNull Button adjustSubscriptionBtn, @NonNull Button continueBtn) {
    this.rootView = rootView;
    this.wheelLogo = wheelLogo;
    this.mobileTextField = mobileTextField;
    this.mobileEditText = mobileEditText;
    this.mobileUnderline = mobileUnderline;
    this.mobileStatusIcon = mobileStatusIcon;
    this.validationMobileTextView = validationMobileTextView;
    this.editMobileBtn = editMobileBtn;
    this.changeMobileViewGroup = changeMobileViewGroup;
    this.mobileResetBtn = mobileResetBtn;
    this.changeMobileBtn = changeMobileBtn;
    this.emailTextField = emailTextField;
    this.emailEditText = emailEditText;
    this.emailUnderline = emailUnderline;
    this.emailStatusIcon = emailStatusIcon;
    this.validationEmailTextView = validationEmailTextView;
    this.editEmailBtn = editEmailBtn;
    this.changeEmailViewGroup = changeEmailViewGroup;
    this.emailResetBtn = emailResetBtn;
    this.changeEmailBtn = changeEmailBtn;
    this.informationView = informationView;
    this.informationCheckBox = informationCheckBox;
    this.informationDescriptionTxt = informationDescriptionTxt;
    this.adjustSubscriptionBtn = adjustSubscriptionBtn;
    this.continueBtn = continueBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyDetailsEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams generated from a container, and the
    // caller must attach the result itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyDetailsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added by addView
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_loyalty_details_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyDetailsEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block; id is set before every findViewById, so after a
    // break it holds the id that was not found.
    missingId: {
      // Lookups run in field order, so when several views are absent the message names the
      // earliest one, for example wheelLogo before continueBtn.
      id = R.id.wheelLogo;
      ImageView wheelLogo = rootView.findViewById(id);
      if (wheelLogo == null) {
        break missingId;
      }

      id = R.id.mobileTextField;
      TextInputLayout mobileTextField = rootView.findViewById(id);
      if (mobileTextField == null) {
        break missingId;
      }

      id = R.id.mobileEditText;
      TextInputEditText mobileEditText = rootView.findViewById(id);
      if (mobileEditText == null) {
        break missingId;
      }

      id = R.id.mobileUnderline;
      // Typed as plain View, so any widget carrying this id satisfies the lookup; typed lookups
      // such as the ImageView above instead fail with ClassCastException on assignment if the id
      // sits on an unrelated widget class.
      View mobileUnderline = rootView.findViewById(id);
      if (mobileUnderline == null) {
        break missingId;
      }

      id = R.id.mobileStatusIcon;
      ImageView mobileStatusIcon = rootView.findViewById(id);
      if (mobileStatusIcon == null) {
        break missingId;
      }

      id = R.id.validationMobileTextView;
      TextView validationMobileTextView = rootView.findViewById(id);
      if (validationMobileTextView == null) {
        break missingId;
      }

      id = R.id.editMobileBtn;
      ImageView editMobileBtn = rootView.findViewById(id);
      if (editMobileBtn == null) {
        break missingId;
      }

      id = R.id.changeMobileViewGroup;
      // findViewById searches the whole subtree, so views nested inside this group are also found
      // directly from rootView without going through it.
      LinearLayout changeMobileViewGroup = rootView.findViewById(id);
      if (changeMobileViewGroup == null) {
        break missingId;
      }

      id = R.id.mobileResetBtn;
      Button mobileResetBtn = rootView.findViewById(id);
      if (mobileResetBtn == null) {
        break missingId;
      }

      id = R.id.changeMobileBtn;
      Button changeMobileBtn = rootView.findViewById(id);
      if (changeMobileBtn == null) {
        break missingId;
      }

      // The email section repeats the mobile section's nine lookups one for one, under its own
      // ids.
      id = R.id.emailTextField;
      TextInputLayout emailTextField = rootView.findViewById(id);
      if (emailTextField == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailUnderline;
      View emailUnderline = rootView.findViewById(id);
      if (emailUnderline == null) {
        break missingId;
      }

      id = R.id.emailStatusIcon;
      ImageView emailStatusIcon = rootView.findViewById(id);
      if (emailStatusIcon == null) {
        break missingId;
      }

      id = R.id.validationEmailTextView;
      TextView validationEmailTextView = rootView.findViewById(id);
      if (validationEmailTextView == null) {
        break missingId;
      }

      id = R.id.editEmailBtn;
      ImageView editEmailBtn = rootView.findViewById(id);
      if (editEmailBtn == null) {
        break missingId;
      }

      id = R.id.changeEmailViewGroup;
      LinearLayout changeEmailViewGroup = rootView.findViewById(id);
      if (changeEmailViewGroup == null) {
        break missingId;
      }

      id = R.id.emailResetBtn;
      Button emailResetBtn = rootView.findViewById(id);
      if (emailResetBtn == null) {
        break missingId;
      }

      id = R.id.changeEmailBtn;
      Button changeEmailBtn = rootView.findViewById(id);
      if (changeEmailBtn == null) {
        break missingId;
      }

      // The remaining views are found the same way; nothing here reads their state, such as
      // whether the checkbox is ticked.
      id = R.id.informationView;
      LinearLayout informationView = rootView.findViewById(id);
      if (informationView == null) {
        break missingId;
      }

      id = R.id.informationCheckBox;
      CheckBox informationCheckBox = rootView.findViewById(id);
      if (informationCheckBox == null) {
        break missingId;
      }

      id = R.id.informationDescriptionTxt;
      TextView informationDescriptionTxt = rootView.findViewById(id);
      if (informationDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.adjustSubscriptionBtn;
      Button adjustSubscriptionBtn = rootView.findViewById(id);
      if (adjustSubscriptionBtn == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      Button continueBtn = rootView.findViewById(id);
      if (continueBtn == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded, so no field of the binding is ever null.
      return new FragmentLoyaltyDetailsEditBinding((LinearLayout) rootView, wheelLogo, mobileTextField, mobileEditText, mobileUnderline, mobileStatusIcon, validationMobileTextView, editMobileBtn, changeMobileViewGroup, mobileResetBtn, changeMobileBtn, emailTextField, emailEditText, emailUnderline, emailStatusIcon, validationEmailTextView, editEmailBtn, changeEmailViewGroup, emailResetBtn, changeEmailBtn, informationView, informationCheckBox, informationDescriptionTxt, adjustSubscriptionBtn, continueBtn);
    }
    // getResourceName gives the package:type/entry form, so a missing continueBtn yields a message
    // ending in id/continueBtn. The failure is thrown as NullPointerException rather than
    // returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
