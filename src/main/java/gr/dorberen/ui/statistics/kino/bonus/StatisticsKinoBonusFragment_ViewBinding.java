package gr.dorberen.ui.statistics.kino.bonus;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the seven views of the bonus fragment. There are no click listeners, so unbind only clears
 * fields.
 */
public class StatisticsKinoBonusFragment_ViewBinding implements Unbinder {
  private StatisticsKinoBonusFragment target;

  public StatisticsKinoBonusFragment_ViewBinding(StatisticsKinoBonusFragment target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, 2131361988, "field 'mContainer'", ConstraintLayout.class);
    // These plain View lookups only require the id to exist; the type is not checked.
    target.mItemDelays = Utils.findRequiredView(source, 2131362174, "field 'mItemDelays'");
    target.mItemOccurrences = Utils.findRequiredView(source, 2131362175, "field 'mItemOccurrences'");
    target.mTitleDelays = Utils.findRequiredViewAsType(source, 2131362561, "field 'mTitleDelays'", TextView.class);
    target.mTitleOccurrences = Utils.findRequiredViewAsType(source, 2131362562, "field 'mTitleOccurrences'", TextView.class);
    target.mTopDelaysRecyclerView = Utils.findRequiredViewAsType(source, 2131362384, "field 'mTopDelaysRecyclerView'", RecyclerView.class);
    target.mTopOccurrencesRecyclerView = Utils.findRequiredViewAsType(source, 2131362385, "field 'mTopOccurrencesRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StatisticsKinoBonusFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeated call reaches the check above.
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
