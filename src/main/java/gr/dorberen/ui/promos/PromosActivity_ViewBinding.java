/*
 * Binds PromosActivity's pager, proceed text and page indicator from the inflated layout, and
 * routes taps on the proceed text to onPromosClicked. unbind nulls those fields, removes the
 * listener, then lets the base class clear its bindings.
 */
package gr.dorberen.ui.promos;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

public class PromosActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PromosActivity activity;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View proceedClickView;

  public PromosActivity_ViewBinding(final PromosActivity target, View source) {
    super(target, source);

    activity = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.promosViewPager, "field 'viewPager'", ViewPager2.class);
    // This throws if the layout has no proceedTxt view, and the message names both the field and
    // the click method.
    View proceedTxtView = Utils.findRequiredView(source, R.id.proceedTxt, "field 'proceedTxt' and method 'onPromosClicked'");
    target.proceedTxt = Utils.castView(proceedTxtView, R.id.proceedTxt, "field 'proceedTxt'", TextView.class);
    proceedClickView = proceedTxtView;
    // The debouncing listener drops repeat taps, so onPromosClicked does not launch the dashboard
    // twice from a double tap.
    proceedTxtView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPromosClicked();
      }
    });
    target.promosPageIndicator = Utils.findRequiredViewAsType(source, R.id.promosPageIndicator, "field 'promosPageIndicator'", TabLayout.class);
  }

  @Override
  public void unbind() {
    PromosActivity target = activity;
    // A second unbind fails here because activity was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.viewPager = null;
    target.proceedTxt = null;
    target.promosPageIndicator = null;

    proceedClickView.setOnClickListener(null);
    proceedClickView = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
