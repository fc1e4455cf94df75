/*
 * Binds layout scratch_second_chance_name_field. Both inflate overloads funnel into bind, which
 * looks up five required views by ID in a fixed order. bind throws a NullPointerException naming
 * the first ID it cannot find, and otherwise returns an immutable binding around the root
 * LinearLayout.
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
 * View binding of layout/scratch_second_chance_name_field.xml, in the shape the view-binding generator gives.
 */
public final class ScratchSecondChanceNameFieldBinding implements ViewBinding {
  /**
   * This root is returned by getRoot. It must be a LinearLayout, because bind casts to that class
   * without checking.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout nameEditTextField;

  @NonNull
  public final TextInputEditText nameTextValue;

  @NonNull
  public final ImageView nameValidationImg;

  /**
   * This is held as a plain View, so any more specific type has to be cast by the caller.
   */
  @NonNull
  public final View nameValidationView;

  @NonNull
  public final TextView nameValidationText;

  private ScratchSecondChanceNameFieldBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout nameEditTextField, @NonNull TextInputEditText nameTextValue, @NonNull ImageView nameValidationImg, @NonNull View nameValidationView, @NonNull TextView nameValidationText) {
    this.rootView = rootView;
    this.nameEditTextField = nameEditTextField;
    this.nameTextValue = nameTextValue;
    this.nameValidationImg = nameValidationImg;
    this.nameValidationView = nameValidationView;
    this.nameValidationText = nameValidationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchSecondChanceNameFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchSecondChanceNameFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps root as the layout's own root, which bind needs. The parent, if
    // any, is used only for layout parameters.
    View root = inflater.inflate(R.layout.scratch_second_chance_name_field, parent, false);
    if (attachToParent) {
      // This line adds the view only when asked, which means a null parent with true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchSecondChanceNameFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup. For example, if nameValidationText alone is
      // missing, four lookups succeed, id ends as R.id.nameValidationText, and the exception names
      // it.
      id = R.id.nameEditTextField;
      TextInputLayout nameEditTextField = rootView.findViewById(id);
      if (nameEditTextField == null) {
        break missingId;
      }

      id = R.id.nameTextValue;
      TextInputEditText nameTextValue = rootView.findViewById(id);
      if (nameTextValue == null) {
        break missingId;
      }

      id = R.id.nameValidationImg;
      ImageView nameValidationImg = rootView.findViewById(id);
      if (nameValidationImg == null) {
        break missingId;
      }

      id = R.id.nameValidationView;
      View nameValidationView = rootView.findViewById(id);
      if (nameValidationView == null) {
        break missingId;
      }

      id = R.id.nameValidationText;
      TextView nameValidationText = rootView.findViewById(id);
      if (nameValidationText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all five
      // views were found.
      return new ScratchSecondChanceNameFieldBinding((LinearLayout) rootView, nameEditTextField, nameTextValue, nameValidationImg, nameValidationView, nameValidationText);
    }
    // This turns the failed int ID into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
