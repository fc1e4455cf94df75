/*
 * Wraps the fragment_scratch_second_chance_type_code layout, a LinearLayout root with a Button and
 * an embedded code field. inflate creates the views and passes the root to bind. bind finds the
 * Button, then finds the code field's root view and wraps it with
 * ScratchSecondChanceCodeFieldBinding.bind. Because the constructor is private and only bind calls
 * it, both fields of every instance are non-null, and a missing id ends bind with a
 * NullPointerException that names it.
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
 * View binding of layout/fragment_scratch_second_chance_type_code.xml, in the shape the view-binding generator gives.
 */
public final class FragmentScratchSecondChanceTypeCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button enterCodeBtn;

  /**
   * A nested binding rather than a view; the code field's children are reached through its own
   * fields.
   */
  @NonNull
  public final ScratchSecondChanceCodeFieldBinding inputCodeEditText;

  private FragmentScratchSecondChanceTypeCodeBinding(@NonNull LinearLayout rootView, @NonNull Button enterCodeBtn, @NonNull ScratchSecondChanceCodeFieldBinding inputCodeEditText) {
    this.rootView = rootView;
    this.enterCodeBtn = enterCodeBtn;
    this.inputCodeEditText = inputCodeEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScratchSecondChanceTypeCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScratchSecondChanceTypeCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that attaching happens only through addView below; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_scratch_second_chance_type_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScratchSecondChanceTypeCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.enterCodeBtn;
      Button enterCodeBtn = rootView.findViewById(id);
      if (enterCodeBtn == null) {
        break missingId;
      }

      id = R.id.inputCodeEditText;
      View inputCodeEditText = rootView.findViewById(id);
      if (inputCodeEditText == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so ScratchSecondChanceCodeFieldBinding.bind
      // always receives a view that was found.
      ScratchSecondChanceCodeFieldBinding binding_inputCodeEditText = ScratchSecondChanceCodeFieldBinding.bind(inputCodeEditText);

      return new FragmentScratchSecondChanceTypeCodeBinding((LinearLayout) rootView, enterCodeBtn, binding_inputCodeEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
