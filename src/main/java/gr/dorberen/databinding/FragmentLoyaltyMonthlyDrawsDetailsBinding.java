/*
 * Binds a layout with two TextViews and a RecyclerView under a LinearLayout root. The static
 * inflate pair creates the tree and passes it to bind. bind resolves dateOfTheMonthlyDrawTxt,
 * monthlyDrawTxt and the recycler in that order, and throws with the id's resource name as soon as
 * one is absent. Only lookup happens here; whoever holds the binding sets the text and list
 * contents.
 */
package gr.dorberen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import gr.dorberen.R;

/**
 * View binding of layout/fragment_loyalty_monthly_draws_details.xml, in the shape the view-binding generator gives.
 */
public final class FragmentLoyaltyMonthlyDrawsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateOfTheMonthlyDrawTxt;

  @NonNull
  public final TextView monthlyDrawTxt;

  /**
   * Shares its id name with a field of FragmentLoyaltyMonthlyDrawsBinding; each binding searches
   * only under its own root.
   */
  @NonNull
  public final RecyclerView topPrizesOfTheNextMonthlyDrawsRecycler;

  private FragmentLoyaltyMonthlyDrawsDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView dateOfTheMonthlyDrawTxt, @NonNull TextView monthlyDrawTxt, @NonNull RecyclerView topPrizesOfTheNextMonthlyDrawsRecycler) {
    this.rootView = rootView;
    this.dateOfTheMonthlyDrawTxt = dateOfTheMonthlyDrawTxt;
    this.monthlyDrawTxt = monthlyDrawTxt;
    this.topPrizesOfTheNextMonthlyDrawsRecycler = topPrizesOfTheNextMonthlyDrawsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyMonthlyDrawsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyMonthlyDrawsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflation from attaching; the optional addView below does that, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_loyalty_monthly_draws_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyMonthlyDrawsDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a break, control skips the constructor and lands on the throw below, with id set to the
    // lookup that came back null.
    missingId: {
      id = R.id.dateOfTheMonthlyDrawTxt;
      TextView dateOfTheMonthlyDrawTxt = rootView.findViewById(id);
      if (dateOfTheMonthlyDrawTxt == null) {
        break missingId;
      }

      id = R.id.monthlyDrawTxt;
      TextView monthlyDrawTxt = rootView.findViewById(id);
      if (monthlyDrawTxt == null) {
        break missingId;
      }

      id = R.id.topPrizesOfTheNextMonthlyDrawsRecycler;
      RecyclerView topPrizesOfTheNextMonthlyDrawsRecycler = rootView.findViewById(id);
      if (topPrizesOfTheNextMonthlyDrawsRecycler == null) {
        break missingId;
      }

      // All three views are non-null here; the cast of rootView throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentLoyaltyMonthlyDrawsDetailsBinding((LinearLayout) rootView, dateOfTheMonthlyDrawTxt, monthlyDrawTxt, topPrizesOfTheNextMonthlyDrawsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
