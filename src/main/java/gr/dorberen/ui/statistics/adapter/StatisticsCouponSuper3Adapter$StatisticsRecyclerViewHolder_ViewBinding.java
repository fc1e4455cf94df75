/*
 * Attaches the nested RecyclerView of one coupon row holder. The constructor fills recyclerView
 * with the item view's child under R.id.recycler_view, and unbind nulls it along with the stored
 * target. As a result, a second unbind throws IllegalStateException.
 */
package gr.dorberen.ui.statistics.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import binding.ViewFinder;

import gr.dorberen.R;

public class StatisticsCouponSuper3Adapter$StatisticsRecyclerViewHolder_ViewBinding implements Unbinder {
  private StatisticsCouponSuper3Adapter.StatisticsRecyclerViewHolder target;

  public StatisticsCouponSuper3Adapter$StatisticsRecyclerViewHolder_ViewBinding(
      StatisticsCouponSuper3Adapter.StatisticsRecyclerViewHolder target, View source) {
    this.target = target;

    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StatisticsCouponSuper3Adapter.StatisticsRecyclerViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the field is what makes any later unbind fail fast.
    this.target = null;

    target.recyclerView = null;
  }
}
