/*
 * Binds DrawsActivity's search button, two input fields, list and refresh layout to its fields,
 * and wires the button's click to onChangeButtonSearchClick. unbind undoes all of this and then
 * releases the base activity's views.
 */
package gr.dorberen.ui.games.draws;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

import viewbinding.ClickListener;
import viewbinding.ViewFinder;

public class DrawsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private gr.dorberen.ui.games.draws.DrawsActivity target;

    private View searchButtonView;

    public DrawsActivity_ViewBinding(final gr.dorberen.ui.games.draws.DrawsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The button is found once as a plain View, so the same object can be cast into the field
        // and also receive the click listener.
        view = ViewFinder.findRequiredView(source, R.id.games_txt_btn_apply, "field 'mButtonSearch' and method 'onChangeButtonSearchClick'");
        target.mButtonSearch = ViewFinder.castView(view, R.id.games_txt_btn_apply, "field 'mButtonSearch'", TextView.class);
        // Kept so that unbind can detach the click listener after target's field has been nulled.
        searchButtonView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onChangeButtonSearchClick();
            }
        });
        target.mDrawIdInputText = ViewFinder.findRequiredViewAsType(source, R.id.games_ed_history_drawid_input, "field 'mDrawIdInputText'", EditText.class);
        target.mDrawDateInputText = ViewFinder.findRequiredViewAsType(source, R.id.games_ed_history_date_input, "field 'mDrawDateInputText'", EditText.class);
        target.mDrawRecyclerView = ViewFinder.findRequiredViewAsType(source, R.id.games_list_last_pager, "field 'mDrawRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.list_srl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        gr.dorberen.ui.games.draws.DrawsActivity target = this.target;
        // A second call throws, because the first cleared target. The fields are cleared first,
        // then the listener, then the base views through super.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButtonSearch = null;
        target.mDrawIdInputText = null;
        target.mDrawDateInputText = null;
        target.mDrawRecyclerView = null;
        target.mSwipeRefreshLayout = null;

        searchButtonView.setOnClickListener(null);
        searchButtonView = null;

        super.unbind();
    }
}
