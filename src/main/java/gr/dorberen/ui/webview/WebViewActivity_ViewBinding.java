/*
 * Connects the activity's web view and progress bar fields to views in the inflated layout, after
 * the base binding has run. unbind clears them and may be called only once.
 */
package gr.dorberen.ui.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {

  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);
    this.target = target;

    // Both lookups are required, so a layout missing either id fails while binding instead of
    // leaving a null field.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'",
        WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'",
        ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) {
      // A second unbind reaches this branch because target was nulled on the first call.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mWebView = null;
    target.mProgressBar = null;

    super.unbind();
   }
}
