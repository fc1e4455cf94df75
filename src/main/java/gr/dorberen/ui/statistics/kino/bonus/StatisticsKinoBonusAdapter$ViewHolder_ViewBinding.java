package gr.dorberen.ui.statistics.kino.bonus;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the two text views of a bonus item holder. unbind clears them and rejects a second call.
 */
public class StatisticsKinoBonusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StatisticsKinoBonusAdapter.ViewHolder target;

  public StatisticsKinoBonusAdapter$ViewHolder_ViewBinding(StatisticsKinoBonusAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if either view is missing from the item layout or is not a TextView.
    target.mNumberText = Utils.findRequiredViewAsType(source, 2131362320, "field 'mNumberText'", TextView.class);
    target.mBadgeText = Utils.findRequiredViewAsType(source, 2131361893, "field 'mBadgeText'", TextView.class);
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
