/*
 * Binds layout scratch_second_chance_entries, whose only required child is
 * participationNumberText. Both inflate overloads go through bind, and bind either returns a
 * binding holding that TextView and the root LinearLayout or throws naming the missing ID.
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
 * View binding of layout/scratch_second_chance_entries.xml, in the shape the view-binding generator gives.
 */
public final class ScratchSecondChanceEntriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView participationNumberText;

  private ScratchSecondChanceEntriesBinding(@NonNull LinearLayout rootView, @NonNull TextView participationNumberText) {
    this.rootView = rootView;
    this.participationNumberText = participationNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchSecondChanceEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchSecondChanceEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that root is the layout's own root, which is what
    // bind must receive. Attaching happens afterwards, and only when it is requested.
    View root = inflater.inflate(R.layout.scratch_second_chance_entries, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true reaches addView on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchSecondChanceEntriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // findViewById also checks the root itself, so the ID may be on the root as well as on a
      // descendant.
      id = R.id.participationNumberText;
      TextView participationNumberText = rootView.findViewById(id);
      if (participationNumberText == null) {
        break missingId;
      }

      return new ScratchSecondChanceEntriesBinding((LinearLayout) rootView, participationNumberText);
    }
    // The only way here is the break above, so id is always R.id.participationNumberText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
