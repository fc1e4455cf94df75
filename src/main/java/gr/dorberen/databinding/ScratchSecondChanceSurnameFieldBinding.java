/*
 * Wraps one inflated surname-field layout and exposes its root and five child views as typed
 * fields. Callers either inflate the layout through inflate, which always ends in bind, or pass an
 * already inflated view straight to bind. bind looks up every child by id and builds an instance
 * only when all five exist, so a held instance never lacks a view.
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
 * View binding of layout/scratch_second_chance_surname_field.xml, in the shape the view-binding generator gives.
 */
public final class ScratchSecondChanceSurnameFieldBinding implements ViewBinding {
  /**
   * The layout's top view. It is typed as LinearLayout because bind casts the passed root to it,
   * and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout surnameEditTextField;

  @NonNull
  public final TextInputEditText surnameTextValue;

  @NonNull
  public final ImageView surnameValidationImg;

  @NonNull
  public final View surnameValidationView;

  @NonNull
  public final TextView surnameValidationText;

  /**
   * Private, so instances come only from bind, after every view was found.
   */
  private ScratchSecondChanceSurnameFieldBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout surnameEditTextField, @NonNull TextInputEditText surnameTextValue, @NonNull ImageView surnameValidationImg, @NonNull View surnameValidationView, @NonNull TextView surnameValidationText) {
    this.rootView = rootView;
    this.surnameEditTextField = surnameEditTextField;
    this.surnameTextValue = surnameTextValue;
    this.surnameValidationImg = surnameValidationImg;
    this.surnameValidationView = surnameValidationView;
    this.surnameValidationText = surnameValidationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchSecondChanceSurnameFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchSecondChanceSurnameFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself afterwards. The parent
    // still supplies layout params to the inflated root, but whether it is added is left to the
    // attachToParent flag.
    View root = inflater.inflate(R.layout.scratch_second_chance_surname_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchSecondChanceSurnameFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id in id. The first lookup that finds nothing breaks out of
    // this block with id still holding that value, so the code after the block knows which view
    // was missing. For example, if surnameValidationImg is absent, the two earlier lookups pass
    // and id ends as R.id.surnameValidationImg.
    missingId: {
      id = R.id.surnameEditTextField;
      TextInputLayout surnameEditTextField = rootView.findViewById(id);
      if (surnameEditTextField == null) {
        break missingId;
      }

      id = R.id.surnameTextValue;
      TextInputEditText surnameTextValue = rootView.findViewById(id);
      if (surnameTextValue == null) {
        break missingId;
      }

      id = R.id.surnameValidationImg;
      ImageView surnameValidationImg = rootView.findViewById(id);
      if (surnameValidationImg == null) {
        break missingId;
      }

      id = R.id.surnameValidationView;
      View surnameValidationView = rootView.findViewById(id);
      if (surnameValidationView == null) {
        break missingId;
      }

      id = R.id.surnameValidationText;
      TextView surnameValidationText = rootView.findViewById(id);
      if (surnameValidationText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ScratchSecondChanceSurnameFieldBinding((LinearLayout) rootView, surnameEditTextField, surnameTextValue, surnameValidationImg, surnameValidationView, surnameValidationText);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
