/*
 * Binds the fragment's five layout views by resource id onto its fields when constructed, and
 * clears them again on unbind. Each lookup is required, so a layout missing any of these ids or
 * holding a view of another type fails at bind time rather than later.
 */
package gr.dorberen.ui.statistics.kino.oddeven;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import gr.dorberen.R;

import butterknife.internal.Utils;

public class StatisticsOddEvenFragment_ViewBinding implements Unbinder {
  private StatisticsOddEvenFragment fragment;

  public StatisticsOddEvenFragment_ViewBinding(StatisticsOddEvenFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    fragment.mStatisticsRecyclerView = Utils.findRequiredViewAsType(source, R.id.statistics_recycler_view, "field 'mStatisticsRecyclerView'", RecyclerView.class);
    fragment.numberTitle = Utils.findRequiredViewAsType(source, R.id.number_title, "field 'numberTitle'", TextView.class);
    fragment.mSideBetsLogo = Utils.findRequiredViewAsType(source, R.id.side_bets_logo, "field 'mSideBetsLogo'", ImageView.class);
    fragment.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    StatisticsOddEvenFragment target = this.fragment;
    // A second unbind finds the reference already cleared and throws instead of silently doing
    // nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so this binding no longer holds the fragment
    // even once its views are released.
    this.fragment = null;

    target.mConstraintLayout = null;
    target.mStatisticsRecyclerView = null;
    target.numberTitle = null;
    target.mSideBetsLogo = null;
    target.mCoordinatorLayout = null;
  }
}
