/*
 * Wires DashboardActivity's views and click handlers on top of the base toolbar binding, and
 * undoes both on unbind. Five views send clicks to the single target.onViewClicked, which receives
 * the clicked view to tell them apart. Their references are kept in fields so that unbind can
 * remove the listeners. unbind nulls the target's fields, detaches the listeners and then lets the
 * base clear the toolbar fields.
 */
package gr.dorberen.ui.dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;
import gr.dorberen.views.jalvedor.JalveDorView;
import gr.dorberen.views.dashboard.DashboardTabLayout;

import binding.ClickListener;
import binding.ViewFinder;

public final class DashboardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DashboardActivity target;

  /**
   * These five fields exist only so that unbind can reach the click sources, including three that
   * have no target field.
   */
  private View viewTransparency;

  private View viewPlayNow;

  private View viewPin;

  private View viewFullScreen;

  private View viewLike;

  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    super(target, source);
    this.target = target;

    // This is the same R.id.divider that the base binding stores as mDivider, so both fields point
    // to one view.
    target.toolbarDivider = ViewFinder.findRequiredView(source, R.id.divider, "field 'toolbarDivider'");
    target.badgeTextView = ViewFinder.findRequiredViewAsType(source, R.id.badge_view, "field 'badgeTextView'", TextView.class);
    target.tabLayout = ViewFinder.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", DashboardTabLayout.class);
    target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.rootView = ViewFinder.findRequiredViewAsType(source, R.id.dashboard_root_view, "field 'rootView'", CoordinatorLayout.class);
    target.deleteGroup = ViewFinder.findRequiredViewAsType(source, R.id.delete_group, "field 'deleteGroup'", Group.class);
    target.deleteView = ViewFinder.findRequiredViewAsType(source, R.id.trashcan_view, "field 'deleteView'", ImageView.class);
    target.bottomSheetView = ViewFinder.findRequiredViewAsType(source, R.id.bet_slip, "field 'bottomSheetView'", FrameLayout.class);
    target.jalveDorHead = ViewFinder.findRequiredViewAsType(source, R.id.bet_slip_head_view, "field 'jalveDorHead'", JalveDorView.class);
    View view;
    view = ViewFinder.findRequiredView(source, R.id.transparency_view, "field 'transparentView' and method 'onViewClicked'");
    target.transparentView = view;
    viewTransparency = view;
    // The anonymous listener captures the final target, so it keeps the activity reachable until
    // the listener is removed in unbind.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The view is found untyped and then cast, so the uncast reference can be kept for listener
    // removal while the field gets the TextView.
    view = ViewFinder.findRequiredView(source, R.id.play_now_view, "field 'playNowView' and method 'onViewClicked'");
    target.playNowView = ViewFinder.castView(view, R.id.play_now_view, "field 'playNowView'", TextView.class);
    viewPlayNow = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.footerTabView = ViewFinder.findRequiredViewAsType(source, R.id.footer_tabs, "field 'footerTabView'", TabLayout.class);
    target.dashboardContainer = ViewFinder.findRequiredViewAsType(source, R.id.dashboard_container, "field 'dashboardContainer'", ConstraintLayout.class);
    target.progressBar = ViewFinder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Pin, full screen and like have no field on the target; only their click routing is bound.
    view = ViewFinder.findRequiredView(source, R.id.pin_view, "method 'onViewClicked'");
    viewPin = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.full_screen, "method 'onViewClicked'");
    viewFullScreen = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.like_view, "method 'onViewClicked'");
    viewLike = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    // A second unbind fails fast, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarDivider = null;
    target.badgeTextView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.rootView = null;
    target.deleteGroup = null;
    target.deleteView = null;
    target.bottomSheetView = null;
    target.jalveDorHead = null;
    target.transparentView = null;
    target.playNowView = null;
    target.footerTabView = null;
    target.dashboardContainer = null;
    target.progressBar = null;

    // Removing the listeners breaks the link from each view to the captured activity.
    viewTransparency.setOnClickListener(null);
    viewTransparency = null;
    viewPlayNow.setOnClickListener(null);
    viewPlayNow = null;
    viewPin.setOnClickListener(null);
    viewPin = null;
    viewFullScreen.setOnClickListener(null);
    viewFullScreen = null;
    viewLike.setOnClickListener(null);
    viewLike = null;

    // The base is cleared last, matching the constructor, which bound it first.
    super.unbind();
  }
}
