/*
 * Binds InfoActivity's close button and recycler view from the layout and sends the close button's
 * clicks to onChangeCloseButton. The raw close-button view is kept so that unbind can detach its
 * click listener as well as clear the fields.
 */
package gr.dorberen.ui.dashboard.jalvedor.info;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

import binding.ClickListener;
import binding.ViewFinder;

public class InfoActivity_ViewBinding extends BaseActivity_ViewBinding {

    private InfoActivity target;

    private View closeButtonView;

    public InfoActivity_ViewBinding(InfoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Found once as a plain View so it can be cast into the ImageView field and also receive
        // the click listener.
        view = ViewFinder.findView(source, R.id.button_close, "field 'mButtonClose' and method 'onChangeCloseButton'");
        target.mButtonClose = ViewFinder.castView(view, R.id.button_close, "field 'mButtonClose'", ImageView.class);
        closeButtonView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Uses the constructor's target, not the field, so it would still reach the
                // activity after unbind nulls the field. Removing the listener in unbind is what
                // stops further calls.
                target.onChangeCloseButton();
            }
        });
        target.mRecyclerView = ViewFinder.findViewOfType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mButtonClose = null;
        target.mRecyclerView = null;

        closeButtonView.setOnClickListener(null);
        closeButtonView = null;

        super.unbind();
    }

}
