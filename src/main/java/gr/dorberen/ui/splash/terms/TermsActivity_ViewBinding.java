/*
 * Copies the save button and WebView from the source view into the activity's fields and sends
 * save clicks to onViewClicked through a debouncing listener. unbind undoes all of it.
 */
package gr.dorberen.ui.splash.terms;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TermsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TermsActivity target;

  private View saveButtonView;

  public TermsActivity_ViewBinding(TermsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if save_button is absent from the layout; the description string is used in the error
    // message.
    view = Utils.findRequiredView(source, R.id.save_button, "field 'mSaveButton' and method 'onViewClicked'");
    target.mSaveButton = Utils.castView(view, R.id.save_button, "field 'mSaveButton'", TextView.class);
    // Kept so that unbind can remove the click listener after the activity's fields are cleared.
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.terms_text, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    TermsActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSaveButton = null;
    target.mWebView = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;

    super.unbind();
  }
}
