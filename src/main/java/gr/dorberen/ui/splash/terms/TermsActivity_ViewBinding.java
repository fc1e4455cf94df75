package gr.dorberen.ui.splash.terms;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

import h0.b_2;
import h0.c_2;

public class TermsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TermsActivity target;

  private View saveButtonView;

  public TermsActivity_ViewBinding(TermsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = c_2.c(source, R.id.save_button, "field 'mSaveButton' and method 'onViewClicked'");
    target.mSaveButton = c_2.a(view, R.id.save_button, "field 'mSaveButton'", TextView.class);
    // Kept so that a() can clear the click listener after the target fields are nulled.
    saveButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mWebView = c_2.d(source, R.id.terms_text, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    TermsActivity target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSaveButton = null;
    target.mWebView = null;

    // Dropping the listener stops the button from holding a reference to the activity.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;

    super.unbind();
  }
}
