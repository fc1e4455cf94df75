package gr.dorberen.ui.dashboard.jalvedor.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import gr.dorberen.R;
import gr.dorberen.ui.seek.internal.DiscreteSeekBar;

import binding.ClickListener;
import binding.ViewFinder;

/**
 * Binds the fragment's views and keeps the four click targets so unbind can detach their
 * listeners.
 */
public class PlayGameFragment_ViewBinding implements Unbinder {
    private PlayGameFragment fragment;

    private View deleteClickTarget;

    private View saveClickTarget;

    private View oddsEvensClickTarget;

    private View columnsClickTarget;

    /**
     * Initializes a new fragment binding.
     *
     * @param target the fragment to bind
     * @param source the view hierarchy source
     */
    public PlayGameFragment_ViewBinding(final PlayGameFragment target, View source) {
        this.fragment = target;

        // Bind the main layout container
        target.mRootView = ViewFinder.findRequiredViewAsType(source, R.id.constraint_root_layout, "field 'mRootView'",
                ConstraintLayout.class);

        // Bind the jalvedor title text
        target.mJalvedorTxt = ViewFinder.findRequiredViewAsType(source, R.id.txt_jalvedor_title, "field 'mJalvedorTxt'",
                TextView.class);

        // Bind the delete button and attach click listener
        View deleteView = ViewFinder.findRequiredView(source, R.id.txt_delete, "field 'mDeleteView' and method 'onViewClicked'");
        // The delete view is looked up once and used both as a field and as a click target.
        target.mDeleteView = ViewFinder.castView(deleteView, R.id.txt_delete, "field 'mDeleteView'", TextView.class);
        this.deleteClickTarget = deleteView;
        // Delete and save share onViewClicked, which tells them apart by view id.
        deleteView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Bind the recycler view that displays column selections
        target.mColumnRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.rv_column_selections,
                "field 'mColumnRecyclerView'", RecyclerView.class);

        // Bind the consecutive draws display text
        target.mConsecutiveView = ViewFinder.findRequiredViewAsType(source, R.id.txt_combination2, "field 'mConsecutiveView'",
                TextView.class);

        // Bind the seek bar used to select consecutive draws
        target.mSeekBar = ViewFinder.findRequiredViewAsType(source, R.id.seek_bar_consecutive, "field 'mSeekBar'",
                DiscreteSeekBar.class);

        // Bind the save button and set click handling
        View saveView = ViewFinder.findRequiredView(source, R.id.txt_save, "field 'mSaveView' and method 'onViewClicked'");
        target.mSaveView = ViewFinder.castView(saveView, R.id.txt_save, "field 'mSaveView'", TextView.class);
        this.saveClickTarget = saveView;
        saveView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Bind the "extra game option" container view
        target.mExtraGameView = ViewFinder.findRequiredViewAsType(source, R.id.cl_extra, "field 'mExtraGameView'",
                ConstraintLayout.class);

        // Bind the title inside the extra game option section
        target.mExtraTitleView = ViewFinder.findRequiredViewAsType(source, R.id.txt_extra_title, "field 'mExtraTitleView'",
                TextView.class);

        // Bind the image representing the extra game option
        target.mExtraImageView = ViewFinder.findRequiredViewAsType(source, R.id.iv_extra, "field 'mExtraImageView'",
                ImageView.class);

        // Bind the checkbox used to enable/disable the extra game option
        target.mExtraCheckBox = ViewFinder.findRequiredViewAsType(source, R.id.check_extra, "field 'mExtraCheckBox'",
                AppCompatCheckBox.class);

        // Bind the ODD/EVEN side bet view
        target.mOddsEvensView = ViewFinder.findRequiredView(source, R.id.rl_odds_evens, "field 'mOddsEvensView'");

        // Bind the text that shows the current ODD/EVEN amount
        target.mOddsEvensAmountTxt = ViewFinder.findRequiredViewAsType(source, R.id.txt_odd_evens_amount,
                "field 'mOddsEvensAmountTxt'", TextView.class);

        // Bind the columns side bet view
        target.mColumnsView = ViewFinder.findRequiredView(source, R.id.rl_columns, "field 'mColumnsView'");

        // Bind the text that shows the columns amount
        target.mColumnsAmountTxt = ViewFinder.findRequiredViewAsType(source, R.id.txt_columns_amount,
                "field 'mColumnsAmountTxt'", TextView.class);

        // Bind the top divider line view
        target.mTopDividerView = ViewFinder.findRequiredView(source, R.id.top_divider, "field 'mTopDividerView'");

        // Bind the bottom divider line view
        target.mBottomDividerView = ViewFinder.findRequiredView(source, R.id.bottom_divider2, "field 'mBottomDividerView'");

        // Bind the group of side bet views
        target.mSideBetsGroup = ViewFinder.findRequiredViewAsType(source, R.id.group_side_bets, "field 'mSideBetsGroup'",
                Group.class);

        // Attach click listener to open the ODD/EVEN betting UI
        View oddsEvensClickTargetView = ViewFinder.findRequiredView(source, R.id.fl_odds_evens, "method 'onOddsEvensClicked'");
        // The tap area is fl_odds_evens, a different view from mOddsEvensView. That one carries
        // the selected-state background.
        this.oddsEvensClickTarget = oddsEvensClickTargetView;
        oddsEvensClickTargetView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onOddsEvensClicked();
            }
        });

        // Attach click listener to open the columns betting UI
        View columnsClickTargetView = ViewFinder.findRequiredView(source, R.id.fl_columns, "method 'onColumnsClicked'");
        // As with odds/evens, the tap area is fl_columns, separate from mColumnsView.
        this.columnsClickTarget = columnsClickTargetView;
        columnsClickTargetView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onColumnsClicked();
            }
        });
    }

    /**
     * Unbinds all views and listeners from the fragment
     */
    @Override
    public void unbind() {
        // A second call throws because fragment has already been cleared. After this the
        // fragment's view fields are null, so fragment code that may run later must check them, as
        // resetSeekBar does.
        PlayGameFragment target = fragment;

        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before anything else, so a failure further down still counts as unbound.
        fragment = null;

        // Clear references to bound views
        target.mRootView = null;
        target.mJalvedorTxt = null;
        target.mDeleteView = null;
        target.mColumnRecyclerView = null;
        target.mConsecutiveView = null;
        target.mSeekBar = null;
        target.mSaveView = null;
        target.mExtraGameView = null;
        target.mExtraTitleView = null;
        target.mExtraImageView = null;
        target.mExtraCheckBox = null;
        target.mOddsEvensView = null;
        target.mOddsEvensAmountTxt = null;
        target.mColumnsView = null;
        target.mColumnsAmountTxt = null;
        target.mTopDividerView = null;
        target.mBottomDividerView = null;
        target.mSideBetsGroup = null;

        // Clear click listeners
        deleteClickTarget.setOnClickListener(null);
        // Removing the listeners drops the views' references back to the fragment.
        deleteClickTarget = null;

        saveClickTarget.setOnClickListener(null);
        saveClickTarget = null;

        oddsEvensClickTarget.setOnClickListener(null);
        oddsEvensClickTarget = null;

        columnsClickTarget.setOnClickListener(null);
        columnsClickTarget = null;
    }
}
