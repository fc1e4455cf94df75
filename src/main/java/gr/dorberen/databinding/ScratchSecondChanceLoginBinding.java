/*
 * Binds layout scratch_second_chance_login, which wraps one included layout under the ID
 * loginLayout. bind finds that included root and hands it to
 * ScratchSecondChanceLoginLayoutBinding.bind, so a single call here binds the whole nested tree. A
 * missing view at either level ends in a NullPointerException.
 */
package gr.dorberen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gr.dorberen.R;

/**
 * View binding of layout/scratch_second_chance_login.xml, in the shape the view-binding generator gives.
 */
public final class ScratchSecondChanceLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a child binding rather than a view, and its own getRoot gives the view found under
   * R.id.loginLayout.
   */
  @NonNull
  public final ScratchSecondChanceLoginLayoutBinding loginLayout;

  private ScratchSecondChanceLoginBinding(@NonNull LinearLayout rootView, @NonNull ScratchSecondChanceLoginLayoutBinding loginLayout) {
    this.rootView = rootView;
    this.loginLayout = loginLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchSecondChanceLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchSecondChanceLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters, and attaching is done below by hand.
    View root = inflater.inflate(R.layout.scratch_second_chance_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchSecondChanceLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // For an included layout, this ID names the root of the included tree, and the child binding
      // then searches that tree.
      id = R.id.loginLayout;
      View loginLayout = rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }
      // The child's bind can throw its own NullPointerException. In that case the message names an
      // ID inside the included layout, not loginLayout.
      ScratchSecondChanceLoginLayoutBinding binding_loginLayout = ScratchSecondChanceLoginLayoutBinding.bind(loginLayout);

      return new ScratchSecondChanceLoginBinding((LinearLayout) rootView, binding_loginLayout);
    }
    // This is reached only when loginLayout itself was not found. Failures inside the child throw
    // before this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
