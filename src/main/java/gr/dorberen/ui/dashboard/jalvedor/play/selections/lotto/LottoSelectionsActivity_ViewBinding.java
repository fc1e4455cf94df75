/*
 * Butter Knife binding that fills LottoSelectionsActivity's view fields from the inflated layout
 * and sends clicks on the delete and save views to onViewClicked. unbind undoes both steps, so the
 * activity stops holding the views.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.lotto;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LottoSelectionsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind, which uses it to detect a second unbind call.
     */
    private LottoSelectionsActivity target;
    private View deleteView;
    private View saveView;

    /**
     * findRequiredView throws when an id is missing from the inflated layout, so every id bound
     * here must exist there.
     */
    public LottoSelectionsActivity_ViewBinding(LottoSelectionsActivity lottoSelectionsActivity, View view) {
        super(lottoSelectionsActivity, view);
        this.target = lottoSelectionsActivity;
        lottoSelectionsActivity.mChangeNumberTitle = Utils.findRequiredViewAsType(view, R.id.change_number_title, "field 'mChangeNumberTitle'", TextView.class);
        lottoSelectionsActivity.mChangeNumberRecycler = Utils.findRequiredViewAsType(view, R.id.change_number_recycler, "field 'mChangeNumberRecycler'", RecyclerView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.delete_view, "field 'mDeleteView' and method 'onViewClicked'");
        lottoSelectionsActivity.mDeleteView = Utils.castView(findRequiredView, R.id.delete_view, "field 'mDeleteView'", ImageView.class);
        // The raw views are kept so that unbind can remove their listeners.
        this.deleteView = findRequiredView;
        // DebouncingOnClickListener drops a click that follows another too closely, so a fast
        // double tap reaches onViewClicked once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lottoSelectionsActivity.onViewClicked(view);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.save_view, "field 'mSaveView' and method 'onViewClicked'");
        lottoSelectionsActivity.mSaveView = Utils.castView(findRequiredView2, R.id.save_view, "field 'mSaveView'", TextView.class);
        this.saveView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                lottoSelectionsActivity.onViewClicked(view);
            }
        });
    }

    /**
     * A second call throws IllegalStateException. Otherwise the fields and listeners are cleared
     * before the base binding unbinds.
     */
    @Override
    public void unbind() {
        LottoSelectionsActivity lottoSelectionsActivity = this.target;
        if (lottoSelectionsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            lottoSelectionsActivity.mChangeNumberTitle = null;
            lottoSelectionsActivity.mChangeNumberRecycler = null;
            lottoSelectionsActivity.mDeleteView = null;
            lottoSelectionsActivity.mSaveView = null;
            this.deleteView.setOnClickListener(null);
            this.deleteView = null;
            this.saveView.setOnClickListener(null);
            this.saveView = null;
            super.unbind();
        }
    }
}
