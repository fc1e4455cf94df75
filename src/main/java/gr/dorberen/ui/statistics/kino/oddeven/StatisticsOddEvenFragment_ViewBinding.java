package gr.dorberen.ui.statistics.kino.oddeven;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import gr.dorberen.R;

import h0.c_2;

/**
 * Assigns the fragment's five views from the given root view. One instance serves one binding, and
 * unbind may run only once.
 */
public class StatisticsOddEvenFragment_ViewBinding implements Unbinder {
  private StatisticsOddEvenFragment fragment;

  public StatisticsOddEvenFragment_ViewBinding(StatisticsOddEvenFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mConstraintLayout = c_2.d(source, R.id.constraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    fragment.mStatisticsRecyclerView = c_2.d(source, R.id.statistics_recycler_view, "field 'mStatisticsRecyclerView'", RecyclerView.class);
    fragment.numberTitle = c_2.d(source, R.id.number_title, "field 'numberTitle'", TextView.class);
    fragment.mSideBetsLogo = c_2.d(source, R.id.side_bets_logo, "field 'mSideBetsLogo'", ImageView.class);
    fragment.mCoordinatorLayout = c_2.d(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    StatisticsOddEvenFragment target = this.fragment;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so a second unbind throws instead of touching a
    // released fragment.
    this.fragment = null;

    target.mConstraintLayout = null;
    target.mStatisticsRecyclerView = null;
    target.numberTitle = null;
    target.mSideBetsLogo = null;
    target.mCoordinatorLayout = null;
  }
}
