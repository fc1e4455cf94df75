/*
 * Binds MessageActivity's close button, WebView and progress bar from the inflated layout, and
 * routes close-button clicks to onChangeCloseButton. unbind clears the same fields, removes the
 * listener, then clears the base bindings.
 */
package gr.dorberen.ui.notifications.message;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

public class MessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MessageActivity activity;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View closeButtonView;

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    super(target, source);

    activity = target;

    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    View mButtonCloseView = Utils.findRequiredView(source, R.id.close_btn, "field 'mButtonClose' and method 'onChangeCloseButton'");
    target.mButtonClose = Utils.castView(mButtonCloseView, R.id.close_btn, "field 'mButtonClose'", ImageView.class);
    closeButtonView = mButtonCloseView;
    // The debouncing listener drops repeat taps that come right after one it has already handled.
    mButtonCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onChangeCloseButton();
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = activity;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mButtonClose = null;
    target.mWebView = null;
    target.mProgressBar = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    super.unbind();
  }
}
