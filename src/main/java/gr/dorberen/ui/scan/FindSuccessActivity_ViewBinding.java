/*
 * Binds FindSuccessActivity's toolbar and camera view fields to views found by id in source, after
 * the base class binds its own fields, and clears them again on unbind. unbind works once: it sets
 * target to null, so a second call throws IllegalStateException. The fields are set to null before
 * super.unbind, which reverses the constructor's order.
 */
package gr.dorberen.ui.scan;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

import binding.ViewFinder;

public class FindSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FindSuccessActivity target;

  public FindSuccessActivity_ViewBinding(FindSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mToolbar = ViewFinder.findViewAsType(source, R.id.appbar_find_success, "field 'mToolbar'", AppBarLayout.class);
    target.mCameraView = ViewFinder.findViewAsType(source, R.id.camera_view_barcode_find_success, "field 'mCameraView'", DecoratedBarcodeView.class);
  }

  @Override
  public void unbind() {
    FindSuccessActivity target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mCameraView = null;

    super.unbind();
  }
}
