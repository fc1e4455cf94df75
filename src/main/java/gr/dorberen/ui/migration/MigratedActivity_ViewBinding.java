/*
 * Binds MigratedActivity's progress bar from a source view after the base bindings run, then
 * clears that field on unbind, which may run only once per binding.
 */
package gr.dorberen.ui.migration;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

public final class MigratedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MigratedActivity target;

  public MigratedActivity_ViewBinding(MigratedActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the source view has no progress_bar child or it is not a ProgressBar.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MigratedActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target makes any second unbind call throw instead of clearing fields again.
    this.target = null;

    target.mProgressBar = null;

    super.unbind();
  }
}
