/*
 * Binds layout scratch_second_chance_password_field. The inflate overloads create the tree and
 * pass its root to bind. bind searches five required IDs in order, aborts through a labeled break
 * at the first one missing, and then throws with that ID's resource name. On success it returns
 * one immutable binding, whose getRoot gives the root LinearLayout.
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
 * View binding of layout/scratch_second_chance_password_field.xml, in the shape the view-binding generator gives.
 */
public final class ScratchSecondChancePasswordFieldBinding implements ViewBinding {
  /**
   * This is the view bind was called on, cast to LinearLayout. It is the same object getRoot
   * returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout passwordEditTextField;

  @NonNull
  public final TextInputEditText passwordTextValue;

  @NonNull
  public final ImageView passwordValidationImg;

  /**
   * This is held only as View, with no narrower type, so callers cast it themselves when needed.
   */
  @NonNull
  public final View passwordValidationView;

  @NonNull
  public final TextView passwordValidationText;

  private ScratchSecondChancePasswordFieldBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout passwordEditTextField, @NonNull TextInputEditText passwordTextValue, @NonNull ImageView passwordValidationImg, @NonNull View passwordValidationView, @NonNull TextView passwordValidationText) {
    this.rootView = rootView;
    this.passwordEditTextField = passwordEditTextField;
    this.passwordTextValue = passwordTextValue;
    this.passwordValidationImg = passwordValidationImg;
    this.passwordValidationView = passwordValidationView;
    this.passwordValidationText = passwordValidationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchSecondChancePasswordFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's layout_ attributes on the root are not applied to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchSecondChancePasswordFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so that the returned root is the layout's own root.
    // With true, inflate returns the parent, and bind would then search from there and cast it.
    View root = inflater.inflate(R.layout.scratch_second_chance_password_field, parent, false);
    if (attachToParent) {
      // A caller that sets attachToParent must supply a parent, because this line calls addView on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchSecondChancePasswordFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The labeled block lets every failed lookup share one throw below. For example, if
      // passwordTextValue is missing, passwordEditTextField passes, the break fires with id equal
      // to R.id.passwordTextValue, and the message names it.
      id = R.id.passwordEditTextField;
      TextInputLayout passwordEditTextField = rootView.findViewById(id);
      if (passwordEditTextField == null) {
        break missingId;
      }

      id = R.id.passwordTextValue;
      TextInputEditText passwordTextValue = rootView.findViewById(id);
      if (passwordTextValue == null) {
        break missingId;
      }

      id = R.id.passwordValidationImg;
      ImageView passwordValidationImg = rootView.findViewById(id);
      if (passwordValidationImg == null) {
        break missingId;
      }

      id = R.id.passwordValidationView;
      View passwordValidationView = rootView.findViewById(id);
      if (passwordValidationView == null) {
        break missingId;
      }

      id = R.id.passwordValidationText;
      TextView passwordValidationText = rootView.findViewById(id);
      if (passwordValidationText == null) {
        break missingId;
      }

      // This is reached only when all five lookups return non-null, so every @NonNull field gets a
      // real view.
      return new ScratchSecondChancePasswordFieldBinding((LinearLayout) rootView, passwordEditTextField, passwordTextValue, passwordValidationImg, passwordValidationView, passwordValidationText);
    }
    // id still holds the ID that triggered the break, and getResourceName turns it into a name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
