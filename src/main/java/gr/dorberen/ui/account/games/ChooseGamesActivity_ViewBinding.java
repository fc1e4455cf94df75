/*
 * Binds the activity's close button, list and progress bar from the inflated view and routes
 * close-button clicks to onChangeCloseButton. The base binding runs first for inherited views.
 * unbind clears this class's fields and listener before calling the base unbind.
 */
package gr.dorberen.ui.account.games;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChooseGamesActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind; a null value marks the binding as cleared.
     */
    private ChooseGamesActivity target3;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View closeBtnView;

    public ChooseGamesActivity_ViewBinding(final ChooseGamesActivity target3, View source) {
        super(target3, source);
        this.target3 = target3;

        View view;
        view = Utils.findRequiredView(source, R.id.close_button, "field 'mCloseBtn' and method 'onChangeCloseButton'");
        target3.mCloseBtn = Utils.castView(view, R.id.close_button, "field 'mCloseBtn'", ImageView.class);
        closeBtnView = view;
        // A debouncing listener, so a quick double tap does not call onChangeCloseButton twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target3.onChangeCloseButton();
            }
        });
        target3.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target3.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ChooseGamesActivity target3 = this.target3;
        // A second unbind throws instead of clearing fields again.
        if (target3 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target3 = null;

        target3.mCloseBtn = null;
        target3.mRecyclerView = null;
        target3.mProgressBar = null;

        closeBtnView.setOnClickListener(null);
        closeBtnView = null;

        super.unbind();
    }
}
