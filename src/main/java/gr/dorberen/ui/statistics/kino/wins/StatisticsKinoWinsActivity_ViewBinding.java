package gr.dorberen.ui.statistics.kino.wins;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

/**
 * Binds the container and the recycler view onto the activity after the base class has bound its
 * own views from the same source.
 */
public class StatisticsKinoWinsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StatisticsKinoWinsActivity activity;

  public StatisticsKinoWinsActivity_ViewBinding(StatisticsKinoWinsActivity activity, View source) {
    // The base binding runs first, so the base views already exist before this class looks up its
    // own.
    super(activity, source);
    this.activity = activity;

    activity.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ConstraintLayout.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StatisticsKinoWinsActivity target = this.activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Repeated unbind throws above; clearing here marks this binding as used.
    this.activity = null;

    target.mContainer = null;
    target.mRecyclerView = null;

    // Base fields are released last, after this class has cleared its own.
    super.unbind();
  }
}
