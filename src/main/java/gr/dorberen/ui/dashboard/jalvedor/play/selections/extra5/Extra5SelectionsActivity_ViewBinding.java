/*
 * Binds Extra5SelectionsActivity to its layout: after the base binding runs, it looks up the two
 * titles, the number grid, the seek bar and the delete and save views, storing each in its field.
 * Taps on delete and save both go to the activity's onViewClicked. unbind nulls those fields,
 * removes both click listeners and then hands over to the base unbind.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.extra5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ClickListener;
import binding.ViewFinder;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;
import gr.dorberen.ui.seek.internal.DiscreteSeekBar;

public class Extra5SelectionsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private Extra5SelectionsActivity target;

  /**
   * Kept so unbind can remove the click listener even after the activity's field has been cleared.
   */
  private View deleteView;

  private View saveView;

  public Extra5SelectionsActivity_ViewBinding(final Extra5SelectionsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws when the view is missing or has the wrong type; the quoted text names the
    // field in that error.
    target.mChangeNumberTitle = ViewFinder.findRequiredViewAsType(source, R.id.change_number_title, "field 'mChangeNumberTitle'", TextView.class);
    target.mChangeNumberRecycler = ViewFinder.findRequiredViewAsType(source, R.id.change_number_recycler, "field 'mChangeNumberRecycler'", RecyclerView.class);
    target.mChangeMultiplierTitle = ViewFinder.findRequiredViewAsType(source, R.id.change_multiplier_title, "field 'mChangeMultiplierTitle'", TextView.class);
    target.mSeekBar = ViewFinder.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", DiscreteSeekBar.class);
    // The view is found once and then cast, because it serves both the mDeleteView field and the
    // click handler.
    view = ViewFinder.findRequiredView(source, R.id.delete_view, "field 'mDeleteView' and method 'onViewClicked'");
    target.mDeleteView = ViewFinder.castView(view, R.id.delete_view, "field 'mDeleteView'", ImageView.class);
    deleteView = view;
    // Both listeners call the same method, which tells delete from save by the view id.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.save_view, "field 'mSaveView' and method 'onViewClicked'");
    target.mSaveView = ViewFinder.castView(view, R.id.save_view, "field 'mSaveView'", TextView.class);
    saveView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Extra5SelectionsActivity target = this.target;
    // A second unbind call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChangeNumberTitle = null;
    target.mChangeNumberRecycler = null;
    target.mChangeMultiplierTitle = null;
    target.mSeekBar = null;
    target.mDeleteView = null;
    target.mSaveView = null;

    // Removing the listeners stops the views from holding on to the activity through the anonymous
    // ClickListener instances.
    deleteView.setOnClickListener(null);
    deleteView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    // The base unbind runs last, after this subclass's own bindings are cleared.
    super.unbind();
  }
}
