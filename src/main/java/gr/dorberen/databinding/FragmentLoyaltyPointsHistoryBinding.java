/*
 * Binds the points-history layout: a LinearLayout root holding three text views and a progress
 * bar. inflate creates the hierarchy from the layout resource and then delegates to bind. bind
 * finds the four children by ID in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first absent ID. Fields are public and final, so holders read
 * the views directly for as long as the binding lives.
 */
package gr.dorberen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import gr.dorberen.R;

/**
 * View binding of layout/fragment_loyalty_points_history.xml, in the shape the view-binding generator gives.
 */
public final class FragmentLoyaltyPointsHistoryBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout must have a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lastUpdatedTxt;

  @NonNull
  public final TextView monthlyParticipationsTxt;

  @NonNull
  public final TextView weeklyParticipationsTxt;

  /**
   * Found by ID like the text views. If an element with that ID is not a ProgressBar, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBar;

  private FragmentLoyaltyPointsHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView lastUpdatedTxt, @NonNull TextView monthlyParticipationsTxt, @NonNull TextView weeklyParticipationsTxt, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.lastUpdatedTxt = lastUpdatedTxt;
    this.monthlyParticipationsTxt = monthlyParticipationsTxt;
    this.weeklyParticipationsTxt = weeklyParticipationsTxt;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyPointsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyPointsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loyalty_points_history, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyPointsHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // findViewById searches the root and all its descendants, so nesting depth does not matter. If
    // an ID is missing, the block exits early with id set to it.
    missingId: {
      id = R.id.lastUpdatedTxt;
      TextView lastUpdatedTxt = rootView.findViewById(id);
      if (lastUpdatedTxt == null) {
        break missingId;
      }

      id = R.id.monthlyParticipationsTxt;
      TextView monthlyParticipationsTxt = rootView.findViewById(id);
      if (monthlyParticipationsTxt == null) {
        break missingId;
      }

      id = R.id.weeklyParticipationsTxt;
      TextView weeklyParticipationsTxt = rootView.findViewById(id);
      if (weeklyParticipationsTxt == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Runs only if every lookup above found a view. The argument order must match the
      // constructor's parameter order.
      return new FragmentLoyaltyPointsHistoryBinding((LinearLayout) rootView, lastUpdatedTxt, monthlyParticipationsTxt, weeklyParticipationsTxt, progressBar);
    }
    // Looks up the resource name for the failing ID, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
