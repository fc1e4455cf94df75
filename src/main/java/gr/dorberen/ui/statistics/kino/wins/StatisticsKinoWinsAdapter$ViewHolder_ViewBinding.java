/*
 * Binds the title and value text views of one list row onto its holder, and clears them on unbind.
 */
package gr.dorberen.ui.statistics.kino.wins;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import gr.dorberen.R;

import butterknife.internal.Utils;

public class StatisticsKinoWinsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StatisticsKinoWinsAdapter.ViewHolder holder;

  public StatisticsKinoWinsAdapter$ViewHolder_ViewBinding(StatisticsKinoWinsAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    holder.mValue = Utils.findRequiredViewAsType(source, R.id.value, "field 'mValue'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticsKinoWinsAdapter.ViewHolder target = this.holder;
    // Unbinding twice throws rather than quietly clearing fields that were already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    target.mTitle = null;
    target.mValue = null;
  }
}
