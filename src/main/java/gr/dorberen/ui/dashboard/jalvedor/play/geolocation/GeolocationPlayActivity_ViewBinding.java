/*
 * Butter Knife view binding for GeolocationPlayActivity: the constructor finds each required view
 * by id in the source view, casts it and assigns it to the activity's field. It also attaches
 * debouncing click listeners to the save and coordinates views, which forward clicks to
 * onViewClicked. unbind clears the fields and listeners and then lets the base binding clean up.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.geolocation;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;
import gr.dorberen.views.coupon.GeolocationColumnView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GeolocationPlayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GeolocationPlayActivity target;
  private View saveBtnView;
  private View latLngView;

  /**
   * findRequiredView throws if an id is missing from the layout, naming the field in the error;
   * the superclass binds the base activity's views first.
   */
  public GeolocationPlayActivity_ViewBinding(GeolocationPlayActivity target, View source)
  {
    super(target, source);
    this.target = target;
    target.mSelectionsView = Utils.findRequiredViewAsType(source, R.id.selections_view, "field 'mSelectionsView'", GeolocationColumnView.class);
    View view = Utils.findRequiredView(source, R.id.save_view, "field 'mSaveBtn' and method 'onViewClicked'");
    target.mSaveBtn = Utils.castView(view, R.id.save_view, "field 'mSaveBtn'", TextView.class);
    // The clicked views are kept so that unbind can detach their listeners.
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lat_lng_view, "field 'mLatLngView' and method 'onViewClicked'");
    target.mLatLngView = Utils.castView(view, R.id.lat_lng_view, "field 'mLatLngView'", TextView.class);
    latLngView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onViewClicked(v);
      }
    });
    target.mSaveLayoutView = Utils.findRequiredViewAsType(source, R.id.save_layout_view, "field 'mSaveLayoutView'", ConstraintLayout.class);
    target.mGeolocationPlayRootLayout = Utils.findRequiredViewAsType(source, R.id.geolocation_play_root_layout, "field 'mGeolocationPlayRootLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind()
  {
    GeolocationPlayActivity target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mSelectionsView = null;
    target.mSaveBtn = null;
    target.mLatLngView = null;
    target.mSaveLayoutView = null;
    target.mGeolocationPlayRootLayout = null;
    // Clearing the listeners stops the views from keeping the activity reachable after unbinding.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    latLngView.setOnClickListener(null);
    latLngView = null;
    super.unbind();
  }
}
