/*
 * Binds FavoritesActivity's recycler view and title view from the inflated layout, on top of the
 * base bindings, and clears them again on unbind.
 */
package gr.dorberen.ui.dashboard.jalvedor.favorites;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity_ViewBinding;

import binding.ViewFinder;

public class FavoritesActivity_ViewBinding extends BaseActivity_ViewBinding {

    private FavoritesActivity target;

    public FavoritesActivity_ViewBinding(FavoritesActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = ViewFinder.findViewOfType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mFavoriteTitle = ViewFinder.findViewOfType(source, R.id.favorite_title, "field 'mFavoriteTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        FavoritesActivity target = this.target;
        // A second unbind throws instead of clearing twice. This class's fields are nulled first,
        // and the base bindings are released last.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mRecyclerView = null;
        target.mFavoriteTitle = null;
        super.unbind();
    }

}
