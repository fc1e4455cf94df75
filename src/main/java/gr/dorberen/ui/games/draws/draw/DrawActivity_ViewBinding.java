/*
 * Fills DrawActivity's view fields from the source view in the constructor and clears them in
 * unbind. It wires the play-numbers click on the way in and unwires it on the way out.
 */
package gr.dorberen.ui.games.draws.draw;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ClickListener;
import binding.ViewFinder;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;
import gr.dorberen.views.results.ResultsView;

/**
 * View binding of DrawActivity, in the shape ButterKnife gives.
 */
public class DrawActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DrawActivity target;

  /**
   * Kept so unbind can remove the click listener, since this view has no field on the activity.
   */
  private View playNumbersView;

  public DrawActivity_ViewBinding(final DrawActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mDrawTitle = ViewFinder.findRequiredViewAsType(source, R.id.draw_title, "field 'mDrawTitle'", TextView.class);
    target.mResultsView = ViewFinder.findRequiredViewAsType(source, R.id.results_view, "field 'mResultsView'", ResultsView.class);
    target.mCouponText = ViewFinder.findRequiredViewAsType(source, R.id.draw_coupon, "field 'mCouponText'", TextView.class);
    target.mPrizeCategories = ViewFinder.findRequiredViewAsType(source, R.id.draw_prize_categories, "field 'mPrizeCategories'", LinearLayout.class);
    playNumbersView = ViewFinder.findRequiredView(source, R.id.draw_play_numbers, "method 'onPlayNumbersClick'");
    // Clicks are forwarded to onPlayNumbersClick on the target captured at construction.
    playNumbersView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayNumbersClick();
      }
    });
  }

  @Override
  public void unbind() {
    DrawActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawTitle = null;
    target.mResultsView = null;
    target.mCouponText = null;
    target.mPrizeCategories = null;

    // Removing the listener drops its reference to the activity before the view itself is
    // released.
    playNumbersView.setOnClickListener(null);
    playNumbersView = null;

    // The base binding's fields are cleared last, after this class's own.
    super.unbind();
  }
}
