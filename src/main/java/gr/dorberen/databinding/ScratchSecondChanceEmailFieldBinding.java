/*
 * Binds the views of layout scratch_second_chance_email_field to typed, final fields so callers
 * reach them without repeated lookups. Both inflate overloads create the view tree and then pass
 * its root to bind. bind looks up five required views by ID, stops at the first one it cannot find
 * and throws, and otherwise builds the single immutable instance. getRoot returns the root
 * LinearLayout that was passed to bind.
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
 * View binding of layout/scratch_second_chance_email_field.xml, in the shape the view-binding generator gives.
 */
public final class ScratchSecondChanceEmailFieldBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout. A root of any other class makes bind
   * throw ClassCastException at the constructor call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout emailEditTextField;

  @NonNull
  public final TextInputEditText emailTextValue;

  @NonNull
  public final ImageView emailValidationImg;

  /**
   * Kept as a plain View because bind looks it up without a more specific type, so a caller that
   * needs a subclass has to cast it.
   */
  @NonNull
  public final View emailValidationView;

  @NonNull
  public final TextView emailValidationText;

  private ScratchSecondChanceEmailFieldBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout emailEditTextField, @NonNull TextInputEditText emailTextValue, @NonNull ImageView emailValidationImg, @NonNull View emailValidationView, @NonNull TextView emailValidationText) {
    this.rootView = rootView;
    this.emailEditTextField = emailEditTextField;
    this.emailTextValue = emailTextValue;
    this.emailValidationImg = emailValidationImg;
    this.emailValidationView = emailValidationView;
    this.emailValidationText = emailValidationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchSecondChanceEmailFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchSecondChanceEmailFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent only supplies layout parameters. With
    // true, inflate would return the parent instead of the layout's own root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.scratch_second_chance_email_field, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so a caller passing true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchSecondChanceEmailFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming exactly the
    // view that failed. For example, if emailValidationImg is absent, the first two lookups
    // succeed, id holds R.id.emailValidationImg at the break, and the message ends in
    // id/emailValidationImg.
    missingId: {
      id = R.id.emailEditTextField;
      TextInputLayout emailEditTextField = rootView.findViewById(id);
      if (emailEditTextField == null) {
        break missingId;
      }

      id = R.id.emailTextValue;
      TextInputEditText emailTextValue = rootView.findViewById(id);
      if (emailTextValue == null) {
        break missingId;
      }

      id = R.id.emailValidationImg;
      ImageView emailValidationImg = rootView.findViewById(id);
      if (emailValidationImg == null) {
        break missingId;
      }

      id = R.id.emailValidationView;
      View emailValidationView = rootView.findViewById(id);
      if (emailValidationView == null) {
        break missingId;
      }

      id = R.id.emailValidationText;
      TextView emailValidationText = rootView.findViewById(id);
      if (emailValidationText == null) {
        break missingId;
      }

      return new ScratchSecondChanceEmailFieldBinding((LinearLayout) rootView, emailEditTextField, emailTextValue, emailValidationImg, emailValidationView, emailValidationText);
    }
    // This is reached only through a break. getResourceName turns the int ID into its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
