/*
 * Holds direct references to the root and eight child views of the OTP-entry layout, so callers
 * read fields instead of searching the view tree. Both inflate overloads build the hierarchy from
 * the layout resource and pass its root to bind. bind looks up every required child by ID and
 * passes them all to the private constructor. If any ID is absent, it throws a
 * NullPointerException naming the first missing one. The object never changes its fields after
 * construction and does not listen to or modify any view.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import gr.dorberen.R;

/**
 * View binding of layout/fragment_loyalty_otp.xml, in the shape the view-binding generator gives.
 */
public final class FragmentLoyaltyOtpBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts whatever view it receives to LinearLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerLogo;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextInputLayout otpTextField;

  @NonNull
  public final TextInputEditText otpText;

  @NonNull
  public final View otpDivider;

  @NonNull
  public final ImageView otpValidationIcon;

  @NonNull
  public final TextView otpValidationText;

  @NonNull
  public final Button otpFinishRegistrationBtn;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private FragmentLoyaltyOtpBinding(@NonNull LinearLayout rootView, @NonNull ImageView headerLogo, @NonNull TextView infoText, @NonNull TextInputLayout otpTextField, @NonNull TextInputEditText otpText, @NonNull View otpDivider, @NonNull ImageView otpValidationIcon, @NonNull TextView otpValidationText, @NonNull Button otpFinishRegistrationBtn) {
    this.rootView = rootView;
    this.headerLogo = headerLogo;
    this.infoText = infoText;
    this.otpTextField = otpTextField;
    this.otpText = otpText;
    this.otpDivider = otpDivider;
    this.otpValidationIcon = otpValidationIcon;
    this.otpValidationText = otpValidationText;
    this.otpFinishRegistrationBtn = otpFinishRegistrationBtn;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the root without
   * casting it themselves.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout parameters for that container. Passing false
    // stops it from attaching the root, which is done below only on request.
    View root = inflater.inflate(R.layout.fragment_loyalty_otp, parent, false);
    // When attachToParent is true, parent must not be null because it is dereferenced. The root is
    // appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyOtpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first ID
    // not found. Lookups run top to bottom.
    missingId: {
      id = R.id.headerLogo;
      ImageView headerLogo = rootView.findViewById(id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.otpTextField;
      TextInputLayout otpTextField = rootView.findViewById(id);
      if (otpTextField == null) {
        break missingId;
      }

      id = R.id.otpText;
      TextInputEditText otpText = rootView.findViewById(id);
      if (otpText == null) {
        break missingId;
      }

      id = R.id.otpDivider;
      View otpDivider = rootView.findViewById(id);
      if (otpDivider == null) {
        break missingId;
      }

      id = R.id.otpValidationIcon;
      ImageView otpValidationIcon = rootView.findViewById(id);
      if (otpValidationIcon == null) {
        break missingId;
      }

      id = R.id.otpValidationText;
      TextView otpValidationText = rootView.findViewById(id);
      if (otpValidationText == null) {
        break missingId;
      }

      id = R.id.otpFinishRegistrationBtn;
      Button otpFinishRegistrationBtn = rootView.findViewById(id);
      if (otpFinishRegistrationBtn == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentLoyaltyOtpBinding((LinearLayout) rootView, headerLogo, infoText, otpTextField, otpText, otpDivider, otpValidationIcon, otpValidationText, otpFinishRegistrationBtn);
    }
    // Converts the numeric ID into its resource name in package:type/entry form, so the message
    // shows a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
