/*
 * Finds QRActivity's four bound views in the inflated layout, failing if any is missing or of the
 * wrong type, and routes clicks on the back button to onViewClicked through a debouncing listener.
 * unbind reverses this: it clears the fields, detaches the click listener, then lets the base
 * binding clear its own state. A second unbind throws IllegalStateException.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.qr;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QRActivity_ViewBinding extends BaseActivity_ViewBinding {
    private QRActivity target;

    private View view882;

    public QRActivity_ViewBinding(final QRActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mQRView = Utils.findRequiredViewAsType(source, R.id.qr, "field 'mQRView'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.back_to_main, "field 'mBackToMainView' and method 'onViewClicked'");
        target.mBackToMainView = Utils.castView(view, R.id.back_to_main, "field 'mBackToMainView'", TextView.class);
        // Kept so unbind can remove the click listener after the activity's own field has been
        // nulled.
        view882 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mStepView = Utils.findRequiredViewAsType(source, R.id.step, "field 'mStepView'", TextView.class);
    }

    @Override
    public void unbind() {
        QRActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecyclerView = null;
        target.mQRView = null;
        target.mBackToMainView = null;
        target.mStepView = null;

        // The listener is removed before the base class unbinds, so no click can reach the cleared
        // target.
        view882.setOnClickListener(null);
        view882 = null;

        super.unbind();
    }
}
