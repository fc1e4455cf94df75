/*
 * Binds layout scratch_second_chance_login_layout. bind checks six plain views by ID, then two
 * included layouts that it turns into child bindings. Views are checked in a fixed order, and the
 * first failure wins. Callers reach the nested fields through emailEditText and passwordEditText,
 * each of which is a full binding with its own getRoot.
 */
package gr.dorberen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import gr.dorberen.R;

/**
 * View binding of layout/scratch_second_chance_login_layout.xml, in the shape the view-binding generator gives.
 */
public final class ScratchSecondChanceLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scratchSecondChanceLoginTitleText;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final TextView rememberMeLabel;

  /**
   * This is the AndroidX SwitchCompat, not the framework Switch, so code that uses it must import
   * the androidx class.
   */
  @NonNull
  public final SwitchCompat rememberMeSwitch;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button registerButton;

  /**
   * This child binding holds the five email-field views, found under the included root with ID
   * emailEditText.
   */
  @NonNull
  public final ScratchSecondChanceEmailFieldBinding emailEditText;

  /**
   * This child binding holds the five password-field views, found under the included root with ID
   * passwordEditText.
   */
  @NonNull
  public final ScratchSecondChancePasswordFieldBinding passwordEditText;

  private ScratchSecondChanceLoginLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView scratchSecondChanceLoginTitleText, @NonNull TextView forgotPasswordText, @NonNull TextView rememberMeLabel, @NonNull SwitchCompat rememberMeSwitch, @NonNull Button loginButton, @NonNull Button registerButton, @NonNull ScratchSecondChanceEmailFieldBinding emailEditText, @NonNull ScratchSecondChancePasswordFieldBinding passwordEditText) {
    this.rootView = rootView;
    this.scratchSecondChanceLoginTitleText = scratchSecondChanceLoginTitleText;
    this.forgotPasswordText = forgotPasswordText;
    this.rememberMeLabel = rememberMeLabel;
    this.rememberMeSwitch = rememberMeSwitch;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.emailEditText = emailEditText;
    this.passwordEditText = passwordEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchSecondChanceLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchSecondChanceLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that root is the layout's own root, whatever attachToParent
    // says. Attaching is done manually just after.
    View root = inflater.inflate(R.layout.scratch_second_chance_login_layout, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchSecondChanceLoginLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The six plain lookups run first, in declaration order. For example, if forgotPasswordText
      // is absent, the title lookup passes, id becomes R.id.forgotPasswordText, and the remaining
      // views are never searched.
      id = R.id.scratchSecondChanceLoginTitleText;
      TextView scratchSecondChanceLoginTitleText = rootView.findViewById(id);
      if (scratchSecondChanceLoginTitleText == null) {
        break missingId;
      }

      id = R.id.forgotPasswordText;
      TextView forgotPasswordText = rootView.findViewById(id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.rememberMeLabel;
      TextView rememberMeLabel = rootView.findViewById(id);
      if (rememberMeLabel == null) {
        break missingId;
      }

      id = R.id.rememberMeSwitch;
      SwitchCompat rememberMeSwitch = rootView.findViewById(id);
      if (rememberMeSwitch == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      // The included layout's root is fetched as a plain View because its concrete type belongs to
      // the child binding.
      View emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }
      // The email child is bound before the password ID is looked up. If a view inside the email
      // field is missing, the child throws with its inner ID, and passwordEditText is never
      // checked.
      ScratchSecondChanceEmailFieldBinding binding_emailEditText = ScratchSecondChanceEmailFieldBinding.bind(emailEditText);

      id = R.id.passwordEditText;
      View passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }
      // If this child throws, the exception names an inner ID such as passwordTextValue and does
      // not go through the label below.
      ScratchSecondChancePasswordFieldBinding binding_passwordEditText = ScratchSecondChancePasswordFieldBinding.bind(passwordEditText);

      // All lookups have succeeded by this point. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ScratchSecondChanceLoginLayoutBinding((LinearLayout) rootView, scratchSecondChanceLoginTitleText, forgotPasswordText, rememberMeLabel, rememberMeSwitch, loginButton, registerButton, binding_emailEditText, binding_passwordEditText);
    }
    // Here id holds the last ID assigned before the break. It can only be one of this layout's
    // eight IDs, because child failures throw inside their own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
