/*
 * Wraps the fragment_scratch_second_chance_forgot_password layout, a LinearLayout root with a
 * Button and an embedded email field. inflate creates the views and gives the root to bind. bind
 * finds the Button, then finds the email field's root view and wraps it with
 * ScratchSecondChanceResetEmailFieldBinding.bind. Instances come only from bind, so both fields
 * are always set, and the first missing id ends bind with a NullPointerException that names that
 * id.
 */
package gr.dorberen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gr.dorberen.R;

/**
 * View binding of layout/fragment_scratch_second_chance_forgot_password.xml, in the shape the view-binding generator gives.
 */
public final class FragmentScratchSecondChanceForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button sendPasswordResetBtn;

  /**
   * Holds a nested ScratchSecondChanceResetEmailFieldBinding, not a view; the field's own views
   * are reached through that binding.
   */
  @NonNull
  public final ScratchSecondChanceResetEmailFieldBinding emailEditText;

  private FragmentScratchSecondChanceForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button sendPasswordResetBtn, @NonNull ScratchSecondChanceResetEmailFieldBinding emailEditText) {
    this.rootView = rootView;
    this.sendPasswordResetBtn = sendPasswordResetBtn;
    this.emailEditText = emailEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScratchSecondChanceForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScratchSecondChanceForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scratch_second_chance_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScratchSecondChanceForgotPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The Button is checked before the email field, so when both are absent the error names
    // sendPasswordResetBtn.
    missingId: {
      id = R.id.sendPasswordResetBtn;
      Button sendPasswordResetBtn = rootView.findViewById(id);
      if (sendPasswordResetBtn == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      // Typed as plain View, since only its presence is checked here before it is handed on for
      // wrapping.
      View emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }
      ScratchSecondChanceResetEmailFieldBinding binding_emailEditText = ScratchSecondChanceResetEmailFieldBinding.bind(emailEditText);

      return new FragmentScratchSecondChanceForgotPasswordBinding((LinearLayout) rootView, sendPasswordResetBtn, binding_emailEditText);
    }
    // id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
