/*
 * Butter Knife binding that fills OddsSelectionsActivity's five display views and two buttons from
 * the inflated layout, sending delete taps to onClearClicked and save taps to onSaveClicked.
 * unbind reverses all of it, nulling the fields and detaching both listeners, and it may run only
 * once.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.odds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OddsSelectionsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OddsSelectionsActivity target;
    private View deleteView;
    private View saveView;

    /**
     * Every lookup is required: a missing id or a view of another type throws, so layout changes
     * must keep these ids and types.
     */
    public OddsSelectionsActivity_ViewBinding(OddsSelectionsActivity oddsSelectionsActivity, View view) {
        super(oddsSelectionsActivity, view);
        this.target = oddsSelectionsActivity;
        oddsSelectionsActivity.mSideBetsImg = Utils.findRequiredViewAsType(view, R.id.side_bets_img, "field 'mSideBetsImg'", ImageView.class);
        oddsSelectionsActivity.mSelectionTxt = Utils.findRequiredViewAsType(view, R.id.selection_txt, "field 'mSelectionTxt'", TextView.class);
        oddsSelectionsActivity.mDescriptionTxt = Utils.findRequiredViewAsType(view, R.id.description_txt, "field 'mDescriptionTxt'", TextView.class);
        oddsSelectionsActivity.mOddsEvensRecycler = Utils.findRequiredViewAsType(view, R.id.odds_evens_recycler, "field 'mOddsEvensRecycler'", RecyclerView.class);
        oddsSelectionsActivity.mBetAmountRecycler = Utils.findRequiredViewAsType(view, R.id.bet_amount_recycler, "field 'mBetAmountRecycler'", RecyclerView.class);
        // Delete is looked up as a plain View first, so the same object can be cast for the field
        // and kept for the listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.delete_view, "field 'mDeleteView' and method 'onClearClicked'");
        oddsSelectionsActivity.mDeleteView = Utils.castView(findRequiredView, R.id.delete_view, "field 'mDeleteView'", ImageView.class);
        this.deleteView = findRequiredView;
        // Debouncing ignores a click that follows the first too closely, so a double tap cancels
        // once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                oddsSelectionsActivity.onClearClicked();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.save_view, "field 'mSaveView' and method 'onSaveClicked'");
        oddsSelectionsActivity.mSaveView = Utils.castView(findRequiredView2, R.id.save_view, "field 'mSaveView'", TextView.class);
        this.saveView = findRequiredView2;
        // Save uses the same debouncing, so a rapid double tap sends one confirm.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                oddsSelectionsActivity.onSaveClicked();
            }
        });
    }

    /**
     * target also works as the bound flag: null means the bindings are already cleared, and a
     * repeated call throws IllegalStateException without touching the views.
     */
    @Override
    public void unbind() {
        OddsSelectionsActivity oddsSelectionsActivity = this.target;
        if (oddsSelectionsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            oddsSelectionsActivity.mSideBetsImg = null;
            oddsSelectionsActivity.mSelectionTxt = null;
            oddsSelectionsActivity.mDescriptionTxt = null;
            oddsSelectionsActivity.mOddsEvensRecycler = null;
            oddsSelectionsActivity.mBetAmountRecycler = null;
            oddsSelectionsActivity.mDeleteView = null;
            oddsSelectionsActivity.mSaveView = null;
            this.deleteView.setOnClickListener(null);
            this.deleteView = null;
            this.saveView.setOnClickListener(null);
            this.saveView = null;
            super.unbind();
        }
    }
}
