/*
 * Holds the views of one layout. inflate builds the tree and passes it to bind, which looks up the
 * required child by id and either returns a binding or throws naming the id it could not find.
 * Callers then use getRoot and the public final field instead of repeated findViewById calls.
 */
package gr.dorberen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import gr.dorberen.R;

/**
 * View binding of layout/fragment_loyalty_about.xml, in the shape the view-binding generator gives.
 */
public final class FragmentLoyaltyAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView aboutItemRecyclerView;

  private FragmentLoyaltyAboutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView aboutItemRecyclerView) {
    this.rootView = rootView;
    this.aboutItemRecyclerView = aboutItemRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout params; addView below
    // does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_loyalty_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.aboutItemRecyclerView;
      RecyclerView aboutItemRecyclerView = rootView.findViewById(id);
      if (aboutItemRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root view is not a LinearLayout.
      return new FragmentLoyaltyAboutBinding((LinearLayout) rootView, aboutItemRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
