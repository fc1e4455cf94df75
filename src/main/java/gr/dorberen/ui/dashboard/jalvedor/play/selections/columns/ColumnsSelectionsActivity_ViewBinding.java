/*
 * Binds the seven activity views after the base binding and attaches click listeners to the clear
 * and submit views. Those listeners call onClearClicked and onSaveClicked. The two clickable views
 * are kept in fields so unbind can remove their listeners. unbind nulls every bound field,
 * detaches both listeners, then lets the base binding release its own views.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.columns;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

import binding.ClickListener;
import binding.ViewFinder;

public class ColumnsSelectionsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ColumnsSelectionsActivity target;

    private View deleteView;
    private View saveView;

    public ColumnsSelectionsActivity_ViewBinding(final ColumnsSelectionsActivity target, View source) {
        // Base bindings are set up first so shared activity views exist before these are bound.
        super(target, source);

        this.target = target;

        target.mSideBetsImg = ViewFinder.findRequiredViewAsType(source, R.id.sidebets_view_image, "field 'mSideBetsImg'", ImageView.class);
        target.mSelectionTxt = ViewFinder.findRequiredViewAsType(source, R.id.sidebets_view_label_txt, "field 'mSelectionTxt'", TextView.class);
        target.mDescriptionTxt = ViewFinder.findRequiredViewAsType(source, R.id.sidebets_view_desc_txt, "field 'mDescriptionTxt'", TextView.class);
        target.mSelectionsRecycler = ViewFinder.findRequiredViewAsType(source, R.id.sidebets_view_numbers_list, "field 'mSelectionsRecycler'", RecyclerView.class);
        target.mBetAmountRecycler = ViewFinder.findRequiredViewAsType(source, R.id.sidebets_view_amount_grid, "field 'mBetAmountRecycler'", RecyclerView.class);

        View view;
        // The description string names both the field and the click method, for the error raised
        // when the view is missing.
        view = ViewFinder.findRequiredView(source, R.id.sidebets_view_clear_img, "field 'mDeleteView' and method 'onClearClicked'");
        target.mDeleteView = ViewFinder.castView(view, R.id.sidebets_view_clear_img, "field 'mDeleteView'", ImageView.class);
        // Kept so unbind can detach the listener even after the activity fields are nulled.
        deleteView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClearClicked();
            }
        });

        view = ViewFinder.findRequiredView(source, R.id.sidebets_view_submit_button, "field 'mSaveView' and method 'onSaveClicked'");
        target.mSaveView = ViewFinder.castView(view, R.id.sidebets_view_submit_button, "field 'mSaveView'", TextView.class);
        saveView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSaveClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ColumnsSelectionsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes a second unbind throw.
        this.target = null;

        target.mSideBetsImg = null;
        target.mSelectionTxt = null;
        target.mDescriptionTxt = null;
        target.mSelectionsRecycler = null;
        target.mBetAmountRecycler = null;
        target.mDeleteView = null;
        target.mSaveView = null;

        // Listeners are removed so the views no longer hold the activity through the anonymous
        // click classes.
        deleteView.setOnClickListener(null);
        deleteView = null;
        saveView.setOnClickListener(null);
        saveView = null;

        // The base binding is released last, after this class's fields and listeners.
        super.unbind();
    }
}
