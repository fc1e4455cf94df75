/*
 * Connects a StatisticsKinoActivity to its inflated layout. The constructor looks up each required
 * view by id, stores it in the activity's fields, and attaches debounced click listeners that
 * forward to the activity's handler methods. It keeps a reference to every view that got a
 * listener so that unbind can remove those listeners later. unbind must follow the constructor
 * once: it nulls the activity's view fields, detaches the listeners and then releases the base
 * binding, and a second call throws.
 */
package gr.dorberen.ui.statistics.kino;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;
import gr.dorberen.views.dashboard.DashboardTabLayout;

public class StatisticsKinoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private StatisticsKinoActivity target;

  /**
   * Views that received click listeners, each stored next to the listener it gets, so unbind can
   * detach them.
   */
  private View view2131361917;

  private View view2131361915;

  private View view2131362441;

  private View view2131361889;

  private View view2131362498;

  private View view2131362389;

  public StatisticsKinoActivity_ViewBinding(final StatisticsKinoActivity target, View source) {
    // The base binding is set up before any screen-specific field is bound here.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // text names the field in that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.statistics_tabs, "field 'mTabLayout'", DashboardTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.all_container, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.mKinoLogo = Utils.findRequiredViewAsType(source, R.id.kino_logo, "field 'mKinoLogo'", ImageView.class);
    target.mKinoTitle = Utils.findRequiredViewAsType(source, R.id.show_date_title, "field 'mKinoTitle'", TextView.class);
    // The save view is looked up once and used three ways: cast into mSaveBtn, given the click
    // listener and kept for unbind.
    view = Utils.findRequiredView(source, R.id.save_view, "field 'mSaveBtn' and method 'onSaveCouponClick'");
    target.mSaveBtn = Utils.castView(view, R.id.save_view, "field 'mSaveBtn'", TextView.class);
    view2131361917 = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a fast double tap
    // runs onSaveCouponClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveCouponClick();
      }
    });
    target.mCheckedStatisticsRecyclerView = Utils.findRequiredViewAsType(source, R.id.selected_numbers_recycler, "field 'mCheckedStatisticsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.delete_view, "field 'mDeleteBtn' and method 'onDeleteCouponClick'");
    target.mDeleteBtn = Utils.castView(view, R.id.delete_view, "field 'mDeleteBtn'", ImageView.class);
    view2131361915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteCouponClick();
      }
    });
    target.mCouponBarView = Utils.findRequiredViewAsType(source, R.id.coupon_bar, "field 'mCouponBarView'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.selected_system_txt, "field 'selectedSystemTxt' and method 'onSystemClicked'");
    target.selectedSystemTxt = Utils.castView(view, R.id.selected_system_txt, "field 'selectedSystemTxt'", TextView.class);
    view2131362441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSystemClicked();
      }
    });
    target.selectedGameRecycler = Utils.findRequiredViewAsType(source, R.id.selected_game_recycler, "field 'selectedGameRecycler'", RecyclerView.class);
    target.couponShadowView = Utils.findRequiredView(source, R.id.coupon_shadow, "field 'couponShadowView'");
    // The back, payouts and refresh buttons get no field; all three call the same onViewClicked
    // and pass it the clicked view v.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131361889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_payouts_btn, "method 'onViewClicked'");
    view2131362498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_btn, "method 'onViewClicked'");
    view2131362389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local so the null check and the clearing act on the same instance.
    StatisticsKinoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mConstraintLayout = null;
    target.mKinoLogo = null;
    target.mKinoTitle = null;
    target.mSaveBtn = null;
    target.mCheckedStatisticsRecyclerView = null;
    target.mDeleteBtn = null;
    target.mCouponBarView = null;
    target.selectedSystemTxt = null;
    target.selectedGameRecycler = null;
    target.couponShadowView = null;

    // Removing listeners stops the views from holding the anonymous listeners, which reference the
    // activity.
    view2131361917.setOnClickListener(null);
    view2131361917 = null;
    view2131361915.setOnClickListener(null);
    view2131361915 = null;
    view2131362441.setOnClickListener(null);
    view2131362441 = null;
    view2131361889.setOnClickListener(null);
    view2131361889 = null;
    view2131362498.setOnClickListener(null);
    view2131362498 = null;
    view2131362389.setOnClickListener(null);
    view2131362389 = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
