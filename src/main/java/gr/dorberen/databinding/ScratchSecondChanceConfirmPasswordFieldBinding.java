/*
 * Binds the confirm-password field layout: a Material TextInputLayout holding the entry box, plus
 * a validation image, view and text. ScratchSecondChanceBinding calls bind on this field's root.
 * The checks here therefore run as part of binding the whole form, and their NullPointerException
 * escapes through that outer call. inflate offers the same binding for the field on its own,
 * creating the root first.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import gr.dorberen.R;

/**
 * View binding of layout/scratch_second_chance_confirm_password_field.xml, in the shape the view-binding generator gives.
 */
public final class ScratchSecondChanceConfirmPasswordFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both the TextInputLayout and the TextInputEditText inside it are kept, so code reaches the
   * text box directly instead of through the layout's getEditText.
   */
  @NonNull
  public final TextInputLayout confirmPasswordEditTextField;

  @NonNull
  public final TextInputEditText confirmPasswordTextValue;

  @NonNull
  public final ImageView confirmPasswordValidationImg;

  /**
   * Plain View type, so any class is accepted under this id. The typed fields, by contrast, throw
   * ClassCastException from the implicit cast in bind.
   */
  @NonNull
  public final View confirmPasswordValidationView;

  @NonNull
  public final TextView confirmPasswordValidationText;

  private ScratchSecondChanceConfirmPasswordFieldBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout confirmPasswordEditTextField, @NonNull TextInputEditText confirmPasswordTextValue, @NonNull ImageView confirmPasswordValidationImg, @NonNull View confirmPasswordValidationView, @NonNull TextView confirmPasswordValidationText) {
    this.rootView = rootView;
    this.confirmPasswordEditTextField = confirmPasswordEditTextField;
    this.confirmPasswordTextValue = confirmPasswordTextValue;
    this.confirmPasswordValidationImg = confirmPasswordValidationImg;
    this.confirmPasswordValidationView = confirmPasswordValidationView;
    this.confirmPasswordValidationText = confirmPasswordValidationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchSecondChanceConfirmPasswordFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchSecondChanceConfirmPasswordFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params, and attached only by the explicit addView. When
    // attachToParent is true, that call needs a non-null parent.
    View root = inflater.inflate(R.layout.scratch_second_chance_confirm_password_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchSecondChanceConfirmPasswordFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Five lookups in a fixed order, and the first null breaks out with id set to its id. A root
    // missing both confirmPasswordValidationImg and confirmPasswordValidationText reports only the
    // image.
    missingId: {
      id = R.id.confirmPasswordEditTextField;
      TextInputLayout confirmPasswordEditTextField = rootView.findViewById(id);
      if (confirmPasswordEditTextField == null) {
        break missingId;
      }

      id = R.id.confirmPasswordTextValue;
      TextInputEditText confirmPasswordTextValue = rootView.findViewById(id);
      if (confirmPasswordTextValue == null) {
        break missingId;
      }

      id = R.id.confirmPasswordValidationImg;
      ImageView confirmPasswordValidationImg = rootView.findViewById(id);
      if (confirmPasswordValidationImg == null) {
        break missingId;
      }

      id = R.id.confirmPasswordValidationView;
      View confirmPasswordValidationView = rootView.findViewById(id);
      if (confirmPasswordValidationView == null) {
        break missingId;
      }

      id = R.id.confirmPasswordValidationText;
      TextView confirmPasswordValidationText = rootView.findViewById(id);
      if (confirmPasswordValidationText == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only check on the root's own type. When bind is called
      // from the outer form binding, a ClassCastException here surfaces from that outer bind.
      return new ScratchSecondChanceConfirmPasswordFieldBinding((LinearLayout) rootView, confirmPasswordEditTextField, confirmPasswordTextValue, confirmPasswordValidationImg, confirmPasswordValidationView, confirmPasswordValidationText);
    }
    // Runs only after a lookup above returned null. The resource name has the package:id/name
    // form, so the message identifies the exact view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
