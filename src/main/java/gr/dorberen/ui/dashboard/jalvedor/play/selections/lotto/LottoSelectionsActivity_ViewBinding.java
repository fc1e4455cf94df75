package gr.dorberen.ui.dashboard.jalvedor.play.selections.lotto;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gr.dorberen.ui.base.BaseActivity_ViewBinding;

import h0.b_2;
import h0.c_2;

public class LottoSelectionsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LottoSelectionsActivity target;
    private View deleteView;
    private View saveView;

    /**
     * The required views are looked up and cast once. Both clickable views send the clicked view
     * itself to onViewClicked, which tells them apart by id.
     */
    public LottoSelectionsActivity_ViewBinding(LottoSelectionsActivity lottoSelectionsActivity, View view) {
        super(lottoSelectionsActivity, view);
        this.target = lottoSelectionsActivity;
        lottoSelectionsActivity.mChangeNumberTitle = (TextView) c_2.d(view, 2131362321, "field 'mChangeNumberTitle'", TextView.class);
        lottoSelectionsActivity.mChangeNumberRecycler = (RecyclerView) c_2.d(view, 2131362319, "field 'mChangeNumberRecycler'", RecyclerView.class);
        View findRequiredView = c_2.c(view, 2131361915, "field 'mDeleteView' and method 'onViewClicked'");
        lottoSelectionsActivity.mDeleteView = (ImageView) c_2.a(findRequiredView, 2131361915, "field 'mDeleteView'", ImageView.class);
        this.deleteView = findRequiredView;
        findRequiredView.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                lottoSelectionsActivity.onViewClicked(view);
            }
        });
        View findRequiredView2 = c_2.c(view, 2131361917, "field 'mSaveView' and method 'onViewClicked'");
        lottoSelectionsActivity.mSaveView = (TextView) c_2.a(findRequiredView2, 2131361917, "field 'mSaveView'", TextView.class);
        this.saveView = findRequiredView2;
        findRequiredView2.setOnClickListener(new b_2() {
            @Override
            public void b(View view) {
                lottoSelectionsActivity.onViewClicked(view);
            }
        });
    }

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
