/*
 * Connects KinoSelectionsActivity to its layout. The constructor finds each required view by id,
 * casts it to the field's type and stores it in the activity. It also sets click listeners on the
 * delete and save views, and both listeners call onViewClicked. unbind undoes all of this once: it
 * clears the activity's view fields and the two listeners, then releases the base binding.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.kino;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;
import gr.dorberen.ui.seek.internal.DiscreteSeekBar;

import binding.ClickListener;
import binding.ViewFinder;

public class KinoSelectionsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private KinoSelectionsActivity target;

  /**
   * The delete and save views are kept so that unbind can remove their click listeners.
   */
  private View deleteClickView;

  private View saveClickView;

  public KinoSelectionsActivity_ViewBinding(final KinoSelectionsActivity target, View view) {
    // The base binding gets the same target and root view before this class fills its own fields.
    super(target, view);
    this.target = target;
    target.mChangeGameTitle = ViewFinder.findRequiredViewAsType(view, R.id.change_game_title, "field 'mChangeGameTitle'", TextView.class);
    target.mChangeGameRecycler = ViewFinder.findRequiredViewAsType(view, R.id.change_game_recycler, "field 'mChangeGameRecycler'", RecyclerView.class);
    target.mChangeNumberTitle = ViewFinder.findRequiredViewAsType(view, R.id.change_number_title, "field 'mChangeNumberTitle'", TextView.class);
    target.mChangeNumberRecycler = ViewFinder.findRequiredViewAsType(view, R.id.change_number_recycler, "field 'mChangeNumberRecycler'", RecyclerView.class);
    target.mKinoBonusImage = ViewFinder.findRequiredViewAsType(view, R.id.kino_bonus_image, "field 'mKinoBonusImage'", ImageView.class);
    target.mKinoBonusLabel = ViewFinder.findRequiredViewAsType(view, R.id.kino_bonus_label, "field 'mKinoBonusLabel'", TextView.class);
    target.mKinoBonusView = ViewFinder.findRequiredView(view, R.id.kino_bonus_view, "field 'mKinoBonusView'");
    target.mKinoBonusCheckBox = ViewFinder.findRequiredViewAsType(view, R.id.kino_bonus_check_box, "field 'mKinoBonusCheckBox'", AppCompatCheckBox.class);
    target.mKinoC2WImage = ViewFinder.findRequiredViewAsType(view, R.id.kino_c2w_image, "field 'mKinoC2WImage'", ImageView.class);
    target.mKinoC2WLabel = ViewFinder.findRequiredViewAsType(view, R.id.kino_c2w_label, "field 'mKinoC2WLabel'", TextView.class);
    target.mKinoC2WCheckBox = ViewFinder.findRequiredViewAsType(view, R.id.kino_c2w_check_box, "field 'mKinoC2WCheckBox'", AppCompatCheckBox.class);
    target.mMultiplierView = ViewFinder.findRequiredViewAsType(view, R.id.multiplier_view, "field 'mMultiplierView'", TextView.class);
    target.mSeekBar = ViewFinder.findRequiredViewAsType(view, R.id.seek_bar, "field 'mSeekBar'", DiscreteSeekBar.class);
    // Delete and save are each found once as a plain View: that one object gets the click listener
    // and, after castView, fills the typed field.
    View clickView = ViewFinder.findRequiredView(view, R.id.delete_view, "field 'mDeleteView' and method 'onViewClicked'");
    target.mDeleteView = ViewFinder.castView(clickView, R.id.delete_view, "field 'mDeleteView'", ImageView.class);
    this.deleteClickView = clickView;
    // Both listeners pass on the tapped view, and onViewClicked tells delete from save by its id.
    clickView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    clickView = ViewFinder.findRequiredView(view, R.id.save_view, "field 'mSaveView' and method 'onViewClicked'");
    target.mSaveView = ViewFinder.castView(clickView, R.id.save_view, "field 'mSaveView'", TextView.class);
    this.saveClickView = clickView;
    clickView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    KinoSelectionsActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target != null) {
      this.target = null;
      target.mChangeGameTitle = null;
      target.mChangeGameRecycler = null;
      target.mChangeNumberTitle = null;
      target.mChangeNumberRecycler = null;
      target.mKinoBonusImage = null;
      target.mKinoBonusLabel = null;
      target.mKinoBonusView = null;
      target.mKinoBonusCheckBox = null;
      target.mKinoC2WImage = null;
      target.mKinoC2WLabel = null;
      target.mKinoC2WCheckBox = null;
      target.mMultiplierView = null;
      target.mSeekBar = null;
      target.mDeleteView = null;
      target.mSaveView = null;
      // Listeners are removed so the views stop calling into the activity after unbind.
      this.deleteClickView.setOnClickListener(null);
      this.deleteClickView = null;
      this.saveClickView.setOnClickListener(null);
      this.saveClickView = null;
      // The base binding is released last, after this class's own fields.
      super.unbind();
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
