/*
 * Binds the registration form layout, keeping the root and nineteen descendant views. The fields
 * form groups: a logo, mobile and email inputs each with a layout, edit text, line, icon and
 * message, two checkbox rows each wrapped in a LinearLayout, and two buttons. inflate builds the
 * hierarchy and passes its root to bind. bind looks up all nineteen IDs in the order below and
 * builds the binding only if every one is found. Otherwise it throws a NullPointerException naming
 * the first missing ID. Fields are final, so each binding always points at the views from one
 * inflation.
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
 * View binding of layout/fragment_loyalty_registration.xml, in the shape the view-binding generator gives.
 */
public final class FragmentLoyaltyRegistrationBinding implements ViewBinding {
  /**
   * bind casts its argument to this type, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loyaltyWheelLogoImg;

  /**
   * The TextInputLayout and the TextInputEditText beneath it are separate IDs and separate
   * required lookups. Removing either from the layout makes bind throw.
   */
  @NonNull
  public final TextInputLayout mobileTextField;

  @NonNull
  public final TextInputEditText mobileText;

  /**
   * Declared as plain View, so any element type with this ID is accepted.
   */
  @NonNull
  public final View mobileValidationLine;

  @NonNull
  public final ImageView mobileValidationIcon;

  @NonNull
  public final TextView mobileValidationText;

  @NonNull
  public final TextInputLayout emailTextField;

  @NonNull
  public final TextInputEditText emailText;

  @NonNull
  public final View emailValidationLine;

  @NonNull
  public final ImageView emailValidationIcon;

  @NonNull
  public final TextView emailValidationText;

  /**
   * Container around informationCheckBox and informationDescriptionTxt. Those two are looked up
   * from the root, not from this view.
   */
  @NonNull
  public final LinearLayout informationView;

  @NonNull
  public final CheckBox informationCheckBox;

  @NonNull
  public final TextView informationDescriptionTxt;

  /**
   * Same arrangement as informationView: a row whose checkbox and description text are separately
   * required fields.
   */
  @NonNull
  public final LinearLayout termsView;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final TextView termsDescriptionTxt;

  @NonNull
  public final Button adjustSubscriptionBtn;

  @NonNull
  public final Button nextStepBtn;

  /**
   * Twenty parameters in field order. bind passes them positionally, so reordering fields means
   * changing both this signature and the call in bind.
   */
  private FragmentLoyaltyRegistrationBinding(@NonNull LinearLayout rootView, @NonNull ImageView loyaltyWheelLogoImg, @NonNull TextInputLayout mobileTextField, @NonNull TextInputEditText mobileText, @NonNull View mobileValidationLine, @NonNull ImageView mobileValidationIcon, @NonNull TextView mobileValidationText, @NonNull TextInputLayout emailTextField, @NonNull TextInputEditText emailText, @NonNull View emailValidationLine, @NonNull ImageView emailValidationIcon, @NonNull TextView emailValidationText, @NonNull LinearLayout informationView, @NonNull CheckBox informationCheckBox, @NonNull TextView informationDescriptionTxt, @NonNull LinearLayout termsView, @NonNull CheckBox termsCheckBox, @NonNull TextView termsDescriptionTxt, @NonNull Button adjustSubscriptionBtn, @NonNull Button nextStepBtn) {
    this.rootView = rootView;
    this.loyaltyWheelLogoImg = loyaltyWheelLogoImg;
    this.mobileTextField = mobileTextField;
    this.mobileText = mobileText;
    this.mobileValidationLine = mobileValidationLine;
    this.mobileValidationIcon = mobileValidationIcon;
    this.mobileValidationText = mobileValidationText;
    this.emailTextField = emailTextField;
    this.emailText = emailText;
    this.emailValidationLine = emailValidationLine;
    this.emailValidationIcon = emailValidationIcon;
    this.emailValidationText = emailValidationText;
    this.informationView = informationView;
    this.informationCheckBox = informationCheckBox;
    this.informationDescriptionTxt = informationDescriptionTxt;
    this.termsView = termsView;
    this.termsCheckBox = termsCheckBox;
    this.termsDescriptionTxt = termsDescriptionTxt;
    this.adjustSubscriptionBtn = adjustSubscriptionBtn;
    this.nextStepBtn = nextStepBtn;
  }

  /**
   * Covariant override returning LinearLayout, so callers need no cast to reach the root's layout
   * API.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full inflate with a null parent and false, so the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters during inflation. false defers attaching to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_loyalty_registration, parent, false);
    // When attachToParent is true, parent must be non-null because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // One shared id variable tracks the lookup in progress. A break carries it out of the block to
    // name the first ID that returned null.
    missingId: {
      id = R.id.loyaltyWheelLogoImg;
      ImageView loyaltyWheelLogoImg = rootView.findViewById(id);
      if (loyaltyWheelLogoImg == null) {
        break missingId;
      }

      // findViewById is generic and infers the target type. If this ID belonged to a different
      // widget class, the assignment would throw ClassCastException rather than reach the null
      // check.
      id = R.id.mobileTextField;
      TextInputLayout mobileTextField = rootView.findViewById(id);
      if (mobileTextField == null) {
        break missingId;
      }

      id = R.id.mobileText;
      TextInputEditText mobileText = rootView.findViewById(id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.mobileValidationLine;
      View mobileValidationLine = rootView.findViewById(id);
      if (mobileValidationLine == null) {
        break missingId;
      }

      id = R.id.mobileValidationIcon;
      ImageView mobileValidationIcon = rootView.findViewById(id);
      if (mobileValidationIcon == null) {
        break missingId;
      }

      id = R.id.mobileValidationText;
      TextView mobileValidationText = rootView.findViewById(id);
      if (mobileValidationText == null) {
        break missingId;
      }

      // The email group repeats the mobile group's five-view pattern. Each lookup is checked
      // independently, so a missing email view is reported by its own ID.
      id = R.id.emailTextField;
      TextInputLayout emailTextField = rootView.findViewById(id);
      if (emailTextField == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextInputEditText emailText = rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.emailValidationLine;
      View emailValidationLine = rootView.findViewById(id);
      if (emailValidationLine == null) {
        break missingId;
      }

      id = R.id.emailValidationIcon;
      ImageView emailValidationIcon = rootView.findViewById(id);
      if (emailValidationIcon == null) {
        break missingId;
      }

      id = R.id.emailValidationText;
      TextView emailValidationText = rootView.findViewById(id);
      if (emailValidationText == null) {
        break missingId;
      }

      // Searched from the root, so the checkbox row is found regardless of how deeply it is
      // nested.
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

      id = R.id.termsView;
      LinearLayout termsView = rootView.findViewById(id);
      if (termsView == null) {
        break missingId;
      }

      id = R.id.termsCheckBox;
      CheckBox termsCheckBox = rootView.findViewById(id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.termsDescriptionTxt;
      TextView termsDescriptionTxt = rootView.findViewById(id);
      if (termsDescriptionTxt == null) {
        break missingId;
      }

      // The two buttons are the last lookups. A layout lacking only nextStepBtn fails after all
      // eighteen earlier views were found.
      id = R.id.adjustSubscriptionBtn;
      Button adjustSubscriptionBtn = rootView.findViewById(id);
      if (adjustSubscriptionBtn == null) {
        break missingId;
      }

      id = R.id.nextStepBtn;
      Button nextStepBtn = rootView.findViewById(id);
      if (nextStepBtn == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded. The root cast to LinearLayout happens
      // here and throws ClassCastException on a mismatch.
      return new FragmentLoyaltyRegistrationBinding((LinearLayout) rootView, loyaltyWheelLogoImg, mobileTextField, mobileText, mobileValidationLine, mobileValidationIcon, mobileValidationText, emailTextField, emailText, emailValidationLine, emailValidationIcon, emailValidationText, informationView, informationCheckBox, informationDescriptionTxt, termsView, termsCheckBox, termsDescriptionTxt, adjustSubscriptionBtn, nextStepBtn);
    }
    // Builds the error text from the failing ID's resource name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
