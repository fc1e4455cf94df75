/*
 * Butter Knife binding for one odds-evens row holder: it finds the row's required selection_txt
 * TextView, clears it again in unbind and throws if unbind runs twice.
 */
package gr.dorberen.ui.dashboard.jalvedor.play.selections.odds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import gr.dorberen.R;

public class OddsSelectionsAdapter$OddsEvensViewHolder_ViewBinding implements Unbinder {
    private OddsSelectionsAdapter.OddsEvensViewHolder holder;

    /**
     * findRequiredViewAsType throws if the row lacks selection_txt or if that view is not a
     * TextView.
     */
    public OddsSelectionsAdapter$OddsEvensViewHolder_ViewBinding(OddsSelectionsAdapter.OddsEvensViewHolder oddsEvensViewHolder, View view) {
        this.holder = oddsEvensViewHolder;
        oddsEvensViewHolder.mSelectionText = Utils.findRequiredViewAsType(view, R.id.selection_txt, "field 'mSelectionText'", TextView.class);
    }

    @Override
    public void unbind() {
        OddsSelectionsAdapter.OddsEvensViewHolder oddsEvensViewHolder = this.holder;
        if (oddsEvensViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            oddsEvensViewHolder.mSelectionText = null;
        }
    }
}
