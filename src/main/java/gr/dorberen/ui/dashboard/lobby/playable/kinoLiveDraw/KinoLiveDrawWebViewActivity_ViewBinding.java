/*
 * Binds the Kino live-draw screen's two web views and its progress bar onto the activity's fields,
 * and clears them again in unbind. The super calls bind and release the base activity's views.
 */
package gr.dorberen.ui.dashboard.lobby.playable.kinoLiveDraw;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

import viewbinding.ViewFinder;

public final class KinoLiveDrawWebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private KinoLiveDrawWebViewActivity target;

  /**
   * The base views are bound first by super. Each lookup here asks for the view as WebView or
   * ProgressBar, and the quoted string names the field being bound.
   */
  public KinoLiveDrawWebViewActivity_ViewBinding(KinoLiveDrawWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mWebView1 = ViewFinder.findRequiredViewAsType(source, R.id.viewVideo1, "field 'mWebView1'", WebView.class);
    target.mWebView2 = ViewFinder.findRequiredViewAsType(source, R.id.viewVideo2, "field 'mWebView2'", WebView.class);
    target.mProgressBar = ViewFinder.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    KinoLiveDrawWebViewActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice. This class's
    // fields are nulled before super.unbind releases the base ones.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView1 = null;
    target.mWebView2 = null;
    target.mProgressBar = null;

    super.unbind();
  }
}
