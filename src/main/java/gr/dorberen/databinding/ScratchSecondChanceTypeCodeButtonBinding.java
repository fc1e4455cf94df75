/*
 * Binds the type-code button layout: its LinearLayout root and two TextViews. inflate builds the
 * view and passes it to bind, which checks both ids and only then constructs the binding through
 * the private constructor.
 */
package gr.dorberen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gr.dorberen.R;

/**
 * View binding of layout/scratch_second_chance_type_code_button.xml, in the shape the view-binding generator gives.
 */
public final class ScratchSecondChanceTypeCodeButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView typeCodeText;

  @NonNull
  public final TextView findTheIdText;

  private ScratchSecondChanceTypeCodeButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView typeCodeText, @NonNull TextView findTheIdText) {
    this.rootView = rootView;
    this.typeCodeText = typeCodeText;
    this.findTheIdText = findTheIdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchSecondChanceTypeCodeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchSecondChanceTypeCodeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attachToParent is true. The parent only shapes the
    // root's layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.scratch_second_chance_type_code_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchSecondChanceTypeCodeButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and a null result breaks out with id set to the lookup that
    // failed. For example, a missing findTheIdText leaves id at R.id.findTheIdText after
    // typeCodeText was found.
    missingId: {
      id = R.id.typeCodeText;
      TextView typeCodeText = rootView.findViewById(id);
      if (typeCodeText == null) {
        break missingId;
      }

      id = R.id.findTheIdText;
      TextView findTheIdText = rootView.findViewById(id);
      if (findTheIdText == null) {
        break missingId;
      }

      return new ScratchSecondChanceTypeCodeButtonBinding((LinearLayout) rootView, typeCodeText, findTheIdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
