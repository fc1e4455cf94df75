/*
 * Connects a StatisticsActivity to the views of its layout: the constructor looks up each view by
 * id, stores it in the matching activity field, and attaches click listeners that forward to the
 * activity's handler methods. Views that carry a listener are also kept in this binding's own
 * fields so that unbind can detach them later. unbind is meant to run once after construction; it
 * clears the activity's view fields, removes the listeners and then hands over to the base
 * binding. A second call throws IllegalStateException.
 */
package gr.dorberen.ui.statistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

import binding.ClickListener;
import binding.ViewFinder;

public class StatisticsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind and set to null there, which is how a repeated unbind is detected.
     */
    private StatisticsActivity target;
    /**
     * These view references exist only so unbind can remove the listeners set in the constructor,
     * after the activity's own fields have already been cleared.
     */
    private View viewCheckOccurrences;
    private View viewDelete;
    private View viewSort;
    private View viewCheckDelays;
    private View viewSave;

    public StatisticsActivity_ViewBinding(final StatisticsActivity statisticsActivity, View view) {
        // The base binding runs first and handles whatever the base activity declares; this
        // constructor then fills only the statistics fields.
        super(statisticsActivity, view);
        this.target = statisticsActivity;
        statisticsActivity.mConstraintLayout = ViewFinder.findRequiredViewAsType(view, R.id.constraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
        statisticsActivity.mStatisticsRecyclerView = ViewFinder.findRequiredViewAsType(view, R.id.statisticsRecyclerView, "field 'mStatisticsRecyclerView'", RecyclerView.class);
        statisticsActivity.mSwipeRefreshLayout = ViewFinder.findRequiredViewAsType(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        // Each clickable view is looked up once as a plain View, so the same instance is cast into
        // the activity field, remembered here and given the listener. The description string names
        // both the field and the handler tied to this id.
        View checkDelaysView = ViewFinder.findRequiredView(view, R.id.check_delays, "field 'checkDelays' and method 'onChangeDelaysClick'");
        statisticsActivity.checkDelays = ViewFinder.castView(checkDelaysView, R.id.check_delays, "field 'checkDelays'", TextView.class);
        this.viewCheckDelays = checkDelaysView;
        // The listener captures the activity rather than this binding, so clicks keep reaching
        // onChangeDelaysClick until unbind removes the listener.
        checkDelaysView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                statisticsActivity.onChangeDelaysClick();
            }
        });
        View checkOccurrencesView = ViewFinder.findRequiredView(view, R.id.check_occurrences, "field 'checkOccurrences' and method 'onChangeOccurrencesClick'");
        statisticsActivity.checkOccurrences = ViewFinder.castView(checkOccurrencesView, R.id.check_occurrences, "field 'checkOccurrences'", TextView.class);
        this.viewCheckOccurrences = checkOccurrencesView;
        checkOccurrencesView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                statisticsActivity.onChangeOccurrencesClick();
            }
        });
        statisticsActivity.mSelectedRecyclerView = ViewFinder.findRequiredViewAsType(view, R.id.selectedRecyclerView, "field 'mSelectedRecyclerView'", RecyclerView.class);
        // Unlike the other fields, mCouponBarView is stored as a plain View with no cast.
        statisticsActivity.mCouponBarView = ViewFinder.findRequiredView(view, R.id.couponBarView, "field 'mCouponBarView'");
        View saveView = ViewFinder.findRequiredView(view, R.id.saveBtn, "field 'mSaveBtn' and method 'onChangeSaveCoupon'");
        statisticsActivity.mSaveBtn = ViewFinder.castView(saveView, R.id.saveBtn, "field 'mSaveBtn'", TextView.class);
        this.viewSave = saveView;
        saveView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                statisticsActivity.onChangeSaveCoupon();
            }
        });
        statisticsActivity.mStatisticsTitle = ViewFinder.findRequiredViewAsType(view, R.id.statisticsTitle, "field 'mStatisticsTitle'", TextView.class);
        // The delete button is cast to ImageView, while the save button above is a TextView; a
        // layout change to either view's type must match these casts.
        View deleteView = ViewFinder.findRequiredView(view, R.id.deleteBtn, "field 'mDeleteBtn' and method 'onDeleteCouponClick'");
        statisticsActivity.mDeleteBtn = ViewFinder.castView(deleteView, R.id.deleteBtn, "field 'mDeleteBtn'", ImageView.class);
        this.viewDelete = deleteView;
        deleteView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                statisticsActivity.onDeleteCouponClick();
            }
        });
        // The layout id shortBtn feeds the field mSortBtn and the handler onShortClick, so
        // renaming either side needs both the id and the description kept in step.
        View sortView = ViewFinder.findRequiredView(view, R.id.shortBtn, "field 'mSortBtn' and method 'onShortClick'");
        statisticsActivity.mSortBtn = ViewFinder.castView(sortView, R.id.shortBtn, "field 'mSortBtn'", ImageView.class);
        this.viewSort = sortView;
        sortView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                statisticsActivity.onShortClick();
            }
        });
        statisticsActivity.mDelaysSelectedView = ViewFinder.findRequiredViewAsType(view, R.id.delaysSelectedView, "field 'mDelaysSelectedView'", ImageView.class);
        statisticsActivity.mOccurrencesSelectedView = ViewFinder.findRequiredViewAsType(view, R.id.occurrencesSelectedView, "field 'mOccurrencesSelectedView'", ImageView.class);
    }

    @Override
    public void unbind() {
        StatisticsActivity statisticsActivity = this.target;
        // Guards against a second unbind, since target is nulled below on the first call.
        if (statisticsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before any other step, so even a call that stops partway leaves later
        // calls failing at the guard.
        this.target = null;
        statisticsActivity.mConstraintLayout = null;
        statisticsActivity.mStatisticsRecyclerView = null;
        statisticsActivity.mSwipeRefreshLayout = null;
        statisticsActivity.checkDelays = null;
        statisticsActivity.checkOccurrences = null;
        statisticsActivity.mSelectedRecyclerView = null;
        statisticsActivity.mCouponBarView = null;
        statisticsActivity.mSaveBtn = null;
        statisticsActivity.mStatisticsTitle = null;
        statisticsActivity.mDeleteBtn = null;
        statisticsActivity.mSortBtn = null;
        statisticsActivity.mDelaysSelectedView = null;
        statisticsActivity.mOccurrencesSelectedView = null;
        // Listeners are removed through this binding's own references because the activity fields
        // were nulled just above; without this the views would still hold the activity through
        // their listeners.
        this.viewCheckDelays.setOnClickListener(null);
        this.viewCheckDelays = null;
        this.viewCheckOccurrences.setOnClickListener(null);
        this.viewCheckOccurrences = null;
        this.viewSave.setOnClickListener(null);
        this.viewSave = null;
        this.viewDelete.setOnClickListener(null);
        this.viewDelete = null;
        this.viewSort.setOnClickListener(null);
        this.viewSort = null;
        // The base cleanup runs last, after every statistics field and listener has been released.
        super.unbind();
    }
}
