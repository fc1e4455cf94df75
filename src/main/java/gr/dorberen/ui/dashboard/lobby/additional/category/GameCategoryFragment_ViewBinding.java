/*
 * Binds GameCategoryFragment's RecyclerView from the fragment layout and clears it on unbind. The
 * lookup fails if the view is missing or is not a RecyclerView, and a second unbind throws
 * IllegalStateException because target is nulled on the first.
 */
package gr.dorberen.ui.dashboard.lobby.additional.category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gr.dorberen.R;

public class GameCategoryFragment_ViewBinding implements Unbinder {
    private GameCategoryFragment target;

    public GameCategoryFragment_ViewBinding(GameCategoryFragment target, View source) {
        this.target = target;
        target.mAdditionalGamesRecycler = Utils.findRequiredViewAsType(source, R.id.additional_games_recycler, "field 'mAdditionalGamesRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GameCategoryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mAdditionalGamesRecycler = null;
        }
    }
}
