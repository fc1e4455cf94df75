/*
 * Binds the number and badge TextViews of a StatisticsKinoBonusAdapter row into the ViewHolder's
 * fields, throwing at construction if either id is missing or is not a TextView. unbind nulls both
 * fields; target is set to null first, so a second call throws IllegalStateException.
 */
package gr.dorberen.ui.statistics.kino.bonus;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import gr.dorberen.R;

public class StatisticsKinoBonusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StatisticsKinoBonusAdapter.ViewHolder target;

  public StatisticsKinoBonusAdapter$ViewHolder_ViewBinding(StatisticsKinoBonusAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mNumberText = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumberText'", TextView.class);
    target.mBadgeText = Utils.findRequiredViewAsType(source, R.id.badge, "field 'mBadgeText'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticsKinoBonusAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberText = null;
    target.mBadgeText = null;
  }
}
