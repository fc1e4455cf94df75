package gr.dorberen.ui.account.settings.privacy;

import android.view.View;
import android.webkit.WebView;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

import binding.ViewFinder;

/**
 * Adds the WebView to the toolbar views that the parent binding sets, and clears it again in
 * reverse order.
 */
public class PrivacyActivity_ViewBinding extends BaseActivity_ViewBinding {

    private PrivacyActivity target;

    public PrivacyActivity_ViewBinding(PrivacyActivity target, View view) {
        super(target, view);
        this.target = target;

        target.mWebView = ViewFinder.findRequiredViewAsType(view, R.id.web_view, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        PrivacyActivity target = this.target;
        // A second unbind call throws, because the first call already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mWebView = null;
            // The parent clears the toolbar fields after this class has cleared its own.
            super.unbind();
        }
    }
}
