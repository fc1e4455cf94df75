/*
 * Wires the six views of a Kino column row into the holder's fields and clears them again on
 * unbind. Compared with the regular column binding it has no root view or extra indicator, but it
 * adds the game type label and the mKinoBonus and mKinoC2W icons.
 */
package gr.dorberen.ui.dashboard.jalvedor.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import gr.dorberen.R;
import gr.dorberen.views.coupon.ColumnView;

import butterknife.internal.Utils;

public class ColumnAdapter$KinoColumnViewHolder_ViewBinding implements Unbinder {
    private ColumnAdapter.KinoColumnViewHolder target;

    public ColumnAdapter$KinoColumnViewHolder_ViewBinding(ColumnAdapter.KinoColumnViewHolder target,
            View source) {
        this.target = target;

        target.mIndexView = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'mIndexView'", TextView.class);
        target.mPlayOptionView = Utils.findRequiredViewAsType(source, R.id.play_option_view, "field 'mPlayOptionView'", ImageView.class);
        target.mColumnView = Utils.findRequiredViewAsType(source, R.id.column_view, "field 'mColumnView'", ColumnView.class);
        target.mGameType = Utils.findRequiredViewAsType(source, R.id.game_type, "field 'mGameType'", TextView.class);
        target.mKinoBonus = Utils.findRequiredViewAsType(source, R.id.column_kino_bonus, "field 'mKinoBonus'", ImageView.class);
        target.mKinoC2W = Utils.findRequiredViewAsType(source, R.id.column_kino_c2w, "field 'mKinoC2W'", ImageView.class);
    }

    @Override
    public void unbind() {
        ColumnAdapter.KinoColumnViewHolder target = this.target;
        // Throwing here makes a second unbind fail loudly instead of touching a holder that was
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so this binding keeps no reference to the
        // holder afterwards.
        this.target = null;

        target.mIndexView = null;
        target.mPlayOptionView = null;
        target.mColumnView = null;
        target.mGameType = null;
        target.mKinoBonus = null;
        target.mKinoC2W = null;
    }
}
