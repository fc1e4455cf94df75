/*
 * Binds the scratch_second_chance_code_field layout: a Material TextInputLayout and its
 * TextInputEditText, plus a validation background, icon and text. bind checks all five ids under
 * the given LinearLayout root before building the instance. inflate simply produces that root
 * first. Callers therefore get either every view or a NullPointerException naming the first one
 * missing.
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
 * View binding of layout/scratch_second_chance_code_field.xml, in the shape the view-binding generator gives.
 */
public final class ScratchSecondChanceCodeFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The outer TextInputLayout and the inner TextInputEditText are separate fields. Both are found
   * from rootView, so textValue is reached without going through editTextField.
   */
  @NonNull
  public final TextInputLayout editTextField;

  @NonNull
  public final TextInputEditText textValue;

  /**
   * Typed as plain View, so any view class under this id is accepted. The typed fields differ:
   * their assignments add a cast that throws ClassCastException on a mismatch.
   */
  @NonNull
  public final View validationBackground;

  @NonNull
  public final ImageView validationIcon;

  @NonNull
  public final TextView validationText;

  private ScratchSecondChanceCodeFieldBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout editTextField, @NonNull TextInputEditText textValue, @NonNull View validationBackground, @NonNull ImageView validationIcon, @NonNull TextView validationText) {
    this.rootView = rootView;
    this.editTextField = editTextField;
    this.textValue = textValue;
    this.validationBackground = validationBackground;
    this.validationIcon = validationIcon;
    this.validationText = validationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchSecondChanceCodeFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchSecondChanceCodeFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. addView below attaches it when requested,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.scratch_second_chance_code_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchSecondChanceCodeFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null check breaks out of the labelled block with id still set to the failing lookup.
    // For example, a missing validationIcon yields a message ending in id/validationIcon, and
    // validationText is then never searched.
    missingId: {
      id = R.id.editTextField;
      TextInputLayout editTextField = rootView.findViewById(id);
      if (editTextField == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextInputEditText textValue = rootView.findViewById(id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.validationBackground;
      View validationBackground = rootView.findViewById(id);
      if (validationBackground == null) {
        break missingId;
      }

      id = R.id.validationIcon;
      ImageView validationIcon = rootView.findViewById(id);
      if (validationIcon == null) {
        break missingId;
      }

      id = R.id.validationText;
      TextView validationText = rootView.findViewById(id);
      if (validationText == null) {
        break missingId;
      }

      return new ScratchSecondChanceCodeFieldBinding((LinearLayout) rootView, editTextField, textValue, validationBackground, validationIcon, validationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
