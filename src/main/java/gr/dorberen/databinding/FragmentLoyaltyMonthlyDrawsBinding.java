/*
 * Binds a layout with two RecyclerViews, a plain View and a ProgressBar under a LinearLayout root.
 * inflate builds the tree without attaching it, optionally adds it to the parent, and then calls
 * bind, which finds the four views in a fixed order. Any missing view stops the search and raises
 * NullPointerException carrying that id's resource name. The fields are public and final, so
 * callers drive the lists and the progress indicator directly through them. A binding never points
 * at views outside the tree it was built from.
 */
package gr.dorberen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import gr.dorberen.R;

/**
 * View binding of layout/fragment_loyalty_monthly_draws.xml, in the shape the view-binding generator gives.
 */
public final class FragmentLoyaltyMonthlyDrawsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView topPrizesOfTheNextMonthlyDrawsRecycler;

  @NonNull
  public final RecyclerView mostRecentMonthlyDrawsRecycler;

  /**
   * Plain View, so the lookup accepts any widget with this id; only the ProgressBar and
   * RecyclerView lookups add a type check.
   */
  @NonNull
  public final View progressBarBackground;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentLoyaltyMonthlyDrawsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView topPrizesOfTheNextMonthlyDrawsRecycler, @NonNull RecyclerView mostRecentMonthlyDrawsRecycler, @NonNull View progressBarBackground, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.topPrizesOfTheNextMonthlyDrawsRecycler = topPrizesOfTheNextMonthlyDrawsRecycler;
    this.mostRecentMonthlyDrawsRecycler = mostRecentMonthlyDrawsRecycler;
    this.progressBarBackground = progressBarBackground;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyMonthlyDrawsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyMonthlyDrawsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created with attachToRoot false in every case; a true attachToParent then adds the root with
    // addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_loyalty_monthly_draws, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyMonthlyDrawsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The two lists are resolved first, so a layout that lacks both a list and the progress
      // views reports the list id.
      id = R.id.topPrizesOfTheNextMonthlyDrawsRecycler;
      RecyclerView topPrizesOfTheNextMonthlyDrawsRecycler = rootView.findViewById(id);
      if (topPrizesOfTheNextMonthlyDrawsRecycler == null) {
        break missingId;
      }

      id = R.id.mostRecentMonthlyDrawsRecycler;
      RecyclerView mostRecentMonthlyDrawsRecycler = rootView.findViewById(id);
      if (mostRecentMonthlyDrawsRecycler == null) {
        break missingId;
      }

      id = R.id.progressBarBackground;
      View progressBarBackground = rootView.findViewById(id);
      if (progressBarBackground == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the cast assumes the layout's root
      // is a LinearLayout.
      return new FragmentLoyaltyMonthlyDrawsBinding((LinearLayout) rootView, topPrizesOfTheNextMonthlyDrawsRecycler, mostRecentMonthlyDrawsRecycler, progressBarBackground, progressBar);
    }
    // id holds the last lookup tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
