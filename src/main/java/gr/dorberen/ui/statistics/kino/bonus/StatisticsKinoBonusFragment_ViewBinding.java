/*
 * Binds seven views of a StatisticsKinoBonusFragment's layout into its fields by id: the
 * container, the two item panels, the two titles and the two recyclers. Each lookup throws at
 * construction if the id is missing or the view has the wrong type. No click listeners are set, so
 * unbind only nulls the seven fields. Because it clears target first, a second unbind throws
 * IllegalStateException.
 */
package gr.dorberen.ui.statistics.kino.bonus;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import gr.dorberen.R;

public class StatisticsKinoBonusFragment_ViewBinding implements Unbinder {
  private StatisticsKinoBonusFragment target;

  public StatisticsKinoBonusFragment_ViewBinding(StatisticsKinoBonusFragment target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ConstraintLayout.class);
    // These two fields are plain View, so they are fetched without a type check or cast.
    target.mItemDelays = Utils.findRequiredView(source, R.id.item_delays, "field 'mItemDelays'");
    target.mItemOccurrences = Utils.findRequiredView(source, R.id.item_occurrences, "field 'mItemOccurrences'");
    target.mTitleDelays = Utils.findRequiredViewAsType(source, R.id.title_delays, "field 'mTitleDelays'", TextView.class);
    target.mTitleOccurrences = Utils.findRequiredViewAsType(source, R.id.title_occurrences, "field 'mTitleOccurrences'", TextView.class);
    target.mTopDelaysRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_delays, "field 'mTopDelaysRecyclerView'", RecyclerView.class);
    target.mTopOccurrencesRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_occurrences, "field 'mTopOccurrencesRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StatisticsKinoBonusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mItemDelays = null;
    target.mItemOccurrences = null;
    target.mTitleDelays = null;
    target.mTitleOccurrences = null;
    target.mTopDelaysRecyclerView = null;
    target.mTopOccurrencesRecyclerView = null;
  }
}
