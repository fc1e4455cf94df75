/*
 * Wraps the fragment_scratch_second_chance_scan layout, a LinearLayout root holding one
 * DecoratedBarcodeView from the journeyapps barcode scanner library. inflate creates the views and
 * passes the root to bind, which finds the scanner by id and builds the binding through the
 * private constructor. If the scanner view is absent, bind throws a NullPointerException that
 * names its id rather than returning a binding with a null field.
 */
package gr.dorberen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import gr.dorberen.R;

/**
 * View binding of layout/fragment_scratch_second_chance_scan.xml, in the shape the view-binding generator gives.
 */
public final class FragmentScratchSecondChanceScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed directly as the library's view type, so callers use it without casting.
   */
  @NonNull
  public final DecoratedBarcodeView scanner;

  private FragmentScratchSecondChanceScanBinding(@NonNull LinearLayout rootView, @NonNull DecoratedBarcodeView scanner) {
    this.rootView = rootView;
    this.scanner = scanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScratchSecondChanceScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScratchSecondChanceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scratch_second_chance_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScratchSecondChanceScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.scanner;
      // findViewById returns the type the caller asks for; a view with this id but of another type
      // raises ClassCastException here rather than giving null.
      DecoratedBarcodeView scanner = rootView.findViewById(id);
      if (scanner == null) {
        break missingId;
      }

      return new FragmentScratchSecondChanceScanBinding((LinearLayout) rootView, scanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
