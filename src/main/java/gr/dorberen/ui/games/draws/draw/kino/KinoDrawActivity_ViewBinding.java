/*
 * Connects KinoDrawActivity's annotated fields and click handlers to the inflated view tree. The
 * constructor runs the base binding first, then looks up each view by id. It assigns the result to
 * the activity's field, casting it to the declared type. For the four tab views it also installs a
 * listener that forwards to the matching handler. unbind reverses all of this once: it clears the
 * target, nulls every field, removes the four listeners and finally calls the base unbind.
 */
package gr.dorberen.ui.games.draws.draw.kino;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;
import gr.dorberen.views.results.ResultsFullView;

import bindings.ClickListener;
import bindings.ViewFinder;

public class KinoDrawActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * A null target marks the bindings as cleared; unbind checks it to refuse a second call.
     */
    private KinoDrawActivity target;
    /**
     * The four clickable tab views are kept so unbind can remove their listeners after the
     * activity fields are nulled.
     */
    private View breakdownView;
    private View breakdownBonusView;
    private View breakdownSideBetsView;
    private View breakdownColumnsView;

    public KinoDrawActivity_ViewBinding(KinoDrawActivity target, View source) {
        // The base binding runs before any of this class's lookups.
        super(target, source);
        this.target = target;
        target.mResultView = ViewFinder.findRequiredViewAsType(source, R.id.result_view, "field 'mResultView'", ResultsFullView.class);
        // Each tab view is looked up once. It is used both for the TextView field, through
        // castView, and as the click source, so the field and listener refer to the same view.
        View breakdownView = ViewFinder.findRequiredView(source, R.id.check_breakdown, "field 'checkBreakdown' and method 'onChangeBreakdownClick'");
        target.checkBreakdown = ViewFinder.castView(breakdownView, R.id.check_breakdown, "field 'checkBreakdown'", TextView.class);
        this.breakdownView = breakdownView;
        // The listener calls the target passed to the constructor, not the field, so it keeps
        // working only until unbind removes it.
        breakdownView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onChangeBreakdownClick();
            }
        });
        View breakdownBonusView = ViewFinder.findRequiredView(source, R.id.check_breakdown_bonus, "field 'checkBreakdownBonus' and method 'onChangeBreakdownBonusClick'");
        target.checkBreakdownBonus = ViewFinder.castView(breakdownBonusView, R.id.check_breakdown_bonus, "field 'checkBreakdownBonus'", TextView.class);
        this.breakdownBonusView = breakdownBonusView;
        breakdownBonusView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onChangeBreakdownBonusClick();
            }
        });
        View breakdownSideBetsView = ViewFinder.findRequiredView(source, R.id.check_breakdown_side_bets, "field 'checkBreakdownSideBets' and method 'onChangeBreakdownSidebetsClick'");
        target.checkBreakdownSideBets = ViewFinder.castView(breakdownSideBetsView, R.id.check_breakdown_side_bets, "field 'checkBreakdownSideBets'", TextView.class);
        this.breakdownSideBetsView = breakdownSideBetsView;
        breakdownSideBetsView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onChangeBreakdownSidebetsClick();
            }
        });
        View breakdownColumnsView = ViewFinder.findRequiredView(source, R.id.check_breakdown_columns, "field 'checkBreakdownColumns' and method 'onChangeBreakdownColumnsClick'");
        target.checkBreakdownColumns = ViewFinder.castView(breakdownColumnsView, R.id.check_breakdown_columns, "field 'checkBreakdownColumns'", TextView.class);
        this.breakdownColumnsView = breakdownColumnsView;
        breakdownColumnsView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onChangeBreakdownColumnsClick();
            }
        });
        // From here the views get fields only, with no click handlers.
        target.mPrizeCategoriesRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.prize_list, "field 'mPrizeCategoriesRecyclerView'", RecyclerView.class);
        target.mPrizeCategoriesTitle1 = ViewFinder.findRequiredViewAsType(source, R.id.prize_categories_title1, "field 'mPrizeCategoriesTitle1'", TextView.class);
        target.mPrizeCategoriesTitle2 = ViewFinder.findRequiredViewAsType(source, R.id.prize_categories_title2, "field 'mPrizeCategoriesTitle2'", TextView.class);
        target.mPrizeCategoriesTitle3 = ViewFinder.findRequiredViewAsType(source, R.id.prize_categories_title3, "field 'mPrizeCategoriesTitle3'", TextView.class);
        target.mDrawTitle = ViewFinder.findRequiredViewAsType(source, R.id.draw_title, "field 'mDrawTitle'", TextView.class);
        target.mDrawSubtitle = ViewFinder.findRequiredViewAsType(source, R.id.draw_subtitle, "field 'mDrawSubtitle'", TextView.class);
        target.mBreakdownSelectedView = ViewFinder.findRequiredViewAsType(source, R.id.check_breakdown_selected, "field 'mBreakdownSelectedView'", ImageView.class);
        target.mBreakdownBonusSelectedView = ViewFinder.findRequiredViewAsType(source, R.id.check_breakdown_bonus_selected, "field 'mBreakdownBonusSelectedView'", ImageView.class);
        target.mBreakdownSideBetsSelectedView = ViewFinder.findRequiredViewAsType(source, R.id.check_breakdown_side_bets_selected, "field 'mBreakdownSideBetsSelectedView'", ImageView.class);
        target.mBreakdownColumnsSelectedView = ViewFinder.findRequiredViewAsType(source, R.id.check_breakdown_columns_selected, "field 'mBreakdownColumnsSelectedView'", ImageView.class);
        // This view is bound as a plain View, so no cast is needed.
        target.mBackgroundViewLabels = ViewFinder.findRequiredView(source, R.id.background_view_labels, "field 'mBackgroundViewLabels'");
    }

    @Override
    public void unbind() {
        KinoDrawActivity boundTarget = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // clearing again.
        if(boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is cleared first, so a repeated call fails at the check above even if a later
        // step throws.
        this.target = null;
        boundTarget.mResultView = null;
        boundTarget.checkBreakdown = null;
        boundTarget.checkBreakdownBonus = null;
        boundTarget.checkBreakdownSideBets = null;
        boundTarget.checkBreakdownColumns = null;
        boundTarget.mPrizeCategoriesRecyclerView = null;
        boundTarget.mPrizeCategoriesTitle1 = null;
        boundTarget.mPrizeCategoriesTitle2 = null;
        boundTarget.mPrizeCategoriesTitle3 = null;
        boundTarget.mDrawTitle = null;
        boundTarget.mDrawSubtitle = null;
        boundTarget.mBreakdownSelectedView = null;
        boundTarget.mBreakdownBonusSelectedView = null;
        boundTarget.mBreakdownSideBetsSelectedView = null;
        boundTarget.mBreakdownColumnsSelectedView = null;
        boundTarget.mBackgroundViewLabels = null;
        // Removing each listener drops the view's reference to the anonymous class, which holds
        // the activity. Each reference is then nulled so this binding keeps none of the views.
        this.breakdownView.setOnClickListener(null);
        this.breakdownView = null;
        this.breakdownBonusView.setOnClickListener(null);
        this.breakdownBonusView = null;
        this.breakdownSideBetsView.setOnClickListener(null);
        this.breakdownSideBetsView = null;
        this.breakdownColumnsView.setOnClickListener(null);
        this.breakdownColumnsView = null;
        // The base unbind runs last, after this class's own fields and listeners are cleared.
        super.unbind();
    }
}
