/*
 * Connects the five views of a prize-category row to a ViewHolder's fields and later clears them.
 * The constructor looks up each view by id in the source view and assigns it to the holder. unbind
 * then nulls those fields and releases the holder, so it works only once per binding.
 */
package gr.dorberen.ui.games.draws.draw.kino;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import binding.ViewFinder;
import gr.dorberen.R;

public class KinoDrawPrizeCategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KinoDrawPrizeCategoriesAdapter.ViewHolder target;

  public KinoDrawPrizeCategoriesAdapter$ViewHolder_ViewBinding(
    KinoDrawPrizeCategoriesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mValue1 = ViewFinder.findRequiredViewAsType(source, R.id.value1, "field 'mValue1'", TextView.class);
    target.mValue2 = ViewFinder.findRequiredViewAsType(source, R.id.value2, "field 'mValue2'", TextView.class);
    target.mValue3 = ViewFinder.findRequiredViewAsType(source, R.id.value3, "field 'mValue3'", TextView.class);
    target.mWinningBall = ViewFinder.findRequiredViewAsType(source, R.id.winning_ball, "field 'mWinningBall'", TextView.class);
    target.mKinoC2WImg = ViewFinder.findRequiredViewAsType(source, R.id.kino_c2w_img, "field 'mKinoC2WImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    KinoDrawPrizeCategoriesAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so any second call ends here with an exception instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mValue1 = null;
    target.mValue2 = null;
    target.mValue3 = null;
    target.mWinningBall = null;
    target.mKinoC2WImg = null;
  }
}
