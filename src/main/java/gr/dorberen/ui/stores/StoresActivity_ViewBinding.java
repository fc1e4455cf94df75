/*
 * Binds the stores screen's views to the activity's fields by id and sends clicks on the store
 * card, its buttons and the map view to StoresActivity.onViewClicked. Later, unbind drops those
 * references and listeners before the base binding clears its own.
 */
package gr.dorberen.ui.stores;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

import app.view.ClickListener;
import app.view.ViewFinder;

public class StoresActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled in unbind; a null value means the bindings were already
   * cleared.
   */
  private StoresActivity target;

  /**
   * The clickable views are also kept here so unbind can remove their listeners after the
   * activity's fields are nulled; mapView has no matching activity field.
   */
  private View storeLayoutView;

  private View closeView;

  private View phoneView;

  private View navigateView;

  private View addFavoriteView;

  private View mapView;

  public StoresActivity_ViewBinding(final StoresActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each view is looked up once and then cast, so the same instance fills both the activity
    // field and the listener field.
    view = ViewFinder.findOptionalView(source, R.id.store_layout, "field 'mStoreConstraintLayout' and method 'onViewClicked'");
    target.mStoreConstraintLayout = ViewFinder.castView(view, R.id.store_layout, "field 'mStoreConstraintLayout'", ConstraintLayout.class);
    storeLayoutView = view;
    // Every listener forwards the clicked view, so onViewClicked tells the sources apart by id.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findOptionalView(source, R.id.closeView, "field 'mCloseView' and method 'onViewClicked'");
    target.mCloseView = ViewFinder.castView(view, R.id.closeView, "field 'mCloseView'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findOptionalView(source, R.id.phoneButton, "field 'mPhoneButton' and method 'onViewClicked'");
    target.mPhoneButton = ViewFinder.castView(view, R.id.phoneButton, "field 'mPhoneButton'", ImageView.class);
    phoneView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findOptionalView(source, R.id.navigateButton, "field 'mNavigateButton' and method 'onViewClicked'");
    target.mNavigateButton = ViewFinder.castView(view, R.id.navigateButton, "field 'mNavigateButton'", ImageView.class);
    navigateView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findOptionalView(source, R.id.addFavoriteView, "field 'mAddFavoriteView' and method 'onViewClicked'");
    target.mAddFavoriteView = ViewFinder.castView(view, R.id.addFavoriteView, "field 'mAddFavoriteView'", ImageView.class);
    addFavoriteView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These views are display-only: they are looked up as required views of a given type and get
    // no click listener.
    target.mStoreData = ViewFinder.findRequiredViewAsType(source, R.id.store_data, "field 'mStoreData'", TextView.class);
    target.mStoreStreetText = ViewFinder.findRequiredViewAsType(source, R.id.store_street_text, "field 'mStoreStreetText'", TextView.class);
    target.mDistanceText = ViewFinder.findRequiredViewAsType(source, R.id.distance_text, "field 'mDistanceText'", TextView.class);
    target.mPinStoreView = ViewFinder.findRequiredViewAsType(source, R.id.pinStoreView, "field 'mPinStoreView'", ImageView.class);
    target.mRouteView = ViewFinder.findRequiredViewAsType(source, R.id.route_view, "field 'mRouteView'", ImageView.class);
    // The map container is bound only for its click, which onViewClicked consumes without any
    // action.
    view = ViewFinder.findOptionalView(source, R.id.map_fragment, "method 'onViewClicked'");
    mapView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    StoresActivity target = this.target;
    // A second unbind fails here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared, even if a later line throws.
    this.target = null;

    // After this the activity no longer holds references to the bound views.
    target.mStoreConstraintLayout = null;
    target.mCloseView = null;
    target.mPhoneButton = null;
    target.mNavigateButton = null;
    target.mAddFavoriteView = null;
    target.mStoreData = null;
    target.mStoreStreetText = null;
    target.mDistanceText = null;
    target.mPinStoreView = null;
    target.mRouteView = null;

    // Each listener captures target, so it is removed from its stored view to stop that view from
    // keeping the activity reachable.
    storeLayoutView.setOnClickListener(null);
    storeLayoutView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    navigateView.setOnClickListener(null);
    navigateView = null;
    addFavoriteView.setOnClickListener(null);
    addFavoriteView = null;
    mapView.setOnClickListener(null);
    mapView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
