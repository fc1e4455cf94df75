/*
 * Binds layout scratch_second_chance_scan_button, whose two required TextViews are scanText and
 * withYourCameraText. bind looks them up in that order and throws naming the first missing ID.
 * Otherwise it returns a binding that keeps both views and the root LinearLayout.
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
 * View binding of layout/scratch_second_chance_scan_button.xml, in the shape the view-binding generator gives.
 */
public final class ScratchSecondChanceScanButtonBinding implements ViewBinding {
  /**
   * This is the root given to bind, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scanText;

  @NonNull
  public final TextView withYourCameraText;

  private ScratchSecondChanceScanButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView scanText, @NonNull TextView withYourCameraText) {
    this.rootView = rootView;
    this.scanText = scanText;
    this.withYourCameraText = withYourCameraText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchSecondChanceScanButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchSecondChanceScanButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attach false keeps root as this layout's root rather than the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.scratch_second_chance_scan_button, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchSecondChanceScanButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // scanText is checked first. If both views are missing, only scanText is named.
      id = R.id.scanText;
      TextView scanText = rootView.findViewById(id);
      if (scanText == null) {
        break missingId;
      }

      id = R.id.withYourCameraText;
      TextView withYourCameraText = rootView.findViewById(id);
      if (withYourCameraText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new ScratchSecondChanceScanButtonBinding((LinearLayout) rootView, scanText, withYourCameraText);
    }
    // This line runs only after a break, with id holding R.id.scanText or R.id.withYourCameraText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
